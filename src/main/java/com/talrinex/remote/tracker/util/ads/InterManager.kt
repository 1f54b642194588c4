/*
 * Shares one interstitial across the process in a singleton field. loadInterstitial fills the
 * field only when can_show_ads is true in Shared, and showInterstitial consumes it. Each close or
 * show failure calls the listener and starts the next load, so after the first load one ad is
 * usually kept ready.
 */
package com.talrinex.remote.tracker.util.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talrinex.remote.tracker.BuildConfig
import com.talrinex.remote.tracker.util.Shared
import timber.log.Timber

object InterManager {
    private var interstitialAd: InterstitialAd? = null

    /**
     * Loads nothing unless can_show_ads was stored true.
     */
    fun loadInterstitial(activity: Activity) {
        // With the flag false this returns before any request, so the field keeps its current
        // value.
        if (!Shared.getBoolean(activity, "can_show_ads")) {
            return
        }
        InterstitialAd.load(activity, BuildConfig.ADMOB_INTER, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag("tag_admob").d(error.message)
                }
            })
    }

    /**
     * With no ad loaded the listener is called at once; else once the ad is closed, and the next
     * one is loaded.
     */
    fun showInterstitial(activity: Activity, listener: OnAdClosedListener) {
        val ad = interstitialAd ?: return listener.onAdClosed()
        // Clearing before show means a call made while the ad is up finds none and closes at once.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener.onAdClosed()
                // The reload uses the same activity and checks can_show_ads again.
                loadInterstitial(activity)
            }

            // A show failure is handled as a dismissal: the listener is called and a reload
            // starts.
            override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdDismissedFullScreenContent()
        }
        ad.show(activity)
    }

    interface OnAdClosedListener {
        fun onAdClosed()
    }
}
