// Stand-in for Google Mobile Ads, which can't be had here (play-services-ads does not resolve). No ad
// server answers: a load reports that no ad is available, unless a test's own call sets
// MobileAds.testFill. A shown ad reports at once that the user closed it.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    /** Set only by tests: loads then return an ad. */
    var testFill = false

    @JvmStatic
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** What the stand-in's interstitial and app-open ads share. */
abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        // The dismissal is posted to the main looper, so it reaches the callback after show
        // returns; the real SDK calls it only once the user closes the ad.
        Handler(Looper.getMainLooper()).post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }
}

internal fun <T> fill(callback: AdLoadCallback<T>, ad: () -> T) =
    if (MobileAds.testFill) callback.onAdLoaded(ad()) else callback.onAdFailedToLoad(LoadAdError(3, "No fill."))
