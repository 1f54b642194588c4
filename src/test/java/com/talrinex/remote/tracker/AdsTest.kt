/*
 * Checks under Robolectric how MainActivity's consent result switches ads on or off, and when the
 * interstitial and splash helpers call back. testFill decides whether ad loads succeed.
 * testCanRequestAds and testUpdateError decide the consent outcome. Each test launches a new
 * activity, and reset restores all three values and empties InterManager's field.
 */
package com.talrinex.remote.tracker

import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.talrinex.remote.tracker.main.presentation.MainActivity
import com.talrinex.remote.tracker.util.Shared
import com.talrinex.remote.tracker.util.ads.AdmobAppOpenManager
import com.talrinex.remote.tracker.util.ads.InterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val consent = UserMessagingPlatform.getConsentInformation(ApplicationProvider.getApplicationContext())

    @After
    fun reset() {
        consent.testCanRequestAds = true
        consent.testUpdateError = null
        MobileAds.testFill = false
        // InterManager is an object, so without this reset an ad loaded in one test would carry
        // into the next.
        ReflectionHelpers.setField(InterManager, "interstitialAd", null)
    }

    /**
     * setup drives the activity through create, start and resume, which runs the consent flow.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Shows an interstitial and tells how often onAdClosed came before and after the looper ran. */
    private fun showInterstitial(activity: MainActivity): Pair<Int, Int> {
        var closed = 0
        InterManager.showInterstitial(activity, object : InterManager.OnAdClosedListener {
            override fun onAdClosed() {
                closed++
            }
        })
        // Counting before idling the looper separates a synchronous callback from one delivered
        // later: 1 to 1 means at once, and 0 to 1 means after the ad's own dismissal.
        val atOnce = closed
        ShadowLooper.idleMainLooper()
        return atOnce to closed
    }

    @Test
    fun consentStartsAdsAndTheInterstitialClosesAfterItsAd() {
        MobileAds.testFill = true
        val activity = launch()
        assertTrue(Shared.getBoolean(activity, "can_show_ads"))
        assertNotNull(activity.admobAppOpenManager)
        // 0 to 1: an ad was loaded, so the listener waited for its dismissal.
        assertEquals(0 to 1, showInterstitial(activity))
        // Closing loaded the next one.
        assertEquals(0 to 1, showInterstitial(activity))
    }

    @Test
    fun refusedOrFailedConsentLeavesAdsOffAndTheInterstitialClosesAtOnce() {
        MobileAds.testFill = true
        consent.testCanRequestAds = false
        val refused = launch()
        assertFalse(Shared.getBoolean(refused, "can_show_ads"))
        assertNull(refused.admobAppOpenManager)
        // 1 to 1: with ads off nothing was loaded, so the listener ran inside the call.
        assertEquals(1 to 1, showInterstitial(refused))

        // A failed update counts as refused, though ads may be requested once it has come back.
        consent.testCanRequestAds = true
        // Even with testCanRequestAds true, the update error keeps the flag false and leaves no
        // app-open manager.
        consent.testUpdateError = FormError(2, "offline")
        val failed = launch()
        assertFalse(Shared.getBoolean(failed, "can_show_ads"))
        assertNull(failed.admobAppOpenManager)
    }

    @Test
    fun splashAdCompletesAfterItsAdOrAtOnceWithout() {
        val activity = launch()
        var completed = 0
        // With no fill the load fails, so completion happens during the call and the count becomes
        // 1.
        AdmobAppOpenManager(activity.application).showSplashAd(activity) { completed++ }
        assertEquals(1, completed)

        MobileAds.testFill = true
        AdmobAppOpenManager(activity.application).showSplashAd(activity) { completed++ }
        // With fill on, the new manager's ad exists, so completion waits for the looper to deliver
        // the dismissal; only then does the count reach 2.
        assertEquals(1, completed)
        ShadowLooper.idleMainLooper()
        assertEquals(2, completed)
    }
}
