/*
 * Holds at most one app-open ad. Loading starts in init, and appOpenAd is set only if and when the
 * load succeeds. showSplashAd takes the ad and clears the field so it is shown once. Both the
 * dismiss and show-failure callbacks lead to onShowAdComplete.
 */
package com.talrinex.remote.tracker.util.ads

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talrinex.remote.tracker.BuildConfig
import timber.log.Timber

/**
 * Loads one app-open ad when made, shown as the splash ad.
 */
class AdmobAppOpenManager(application: Application) {
    private var appOpenAd: AppOpenAd? = null

    init {
        // The ad unit id comes from BuildConfig. A failed load only logs, which leaves appOpenAd
        // null.
        AppOpenAd.load(application, BuildConfig.ADMOB_OPEN_APP, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.tag("tag_admob").d(error.message)
                }
            })
    }

    /**
     * Completes once the ad is dismissed or fails to show, or at once when none is loaded.
     */
    fun showSplashAd(activity: Activity, onShowAdComplete: () -> Unit) {
        // If the load is still pending or has failed, completion runs synchronously inside this
        // call.
        val ad = appOpenAd ?: return onShowAdComplete()
        // Clearing the field before show means a second call completes at once rather than showing
        // the same ad again.
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onShowAdComplete()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = onShowAdComplete()
        }
        ad.show(activity)
    }
}
