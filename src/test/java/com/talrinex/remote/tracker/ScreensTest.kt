/*
 * Drives MainActivity under Robolectric through onboarding, home, the manual, the phone list and
 * its search, and the animation screen, finding each node by the text of a string resource. The
 * rule sets MobileAds.testFill while it is being built, so every stubbed ad load in the run
 * returns an ad. After each test, reset clears that flag and InterManager's stored interstitial,
 * so nothing carries over to the next test. The helpers build on each other: toPhones begins with
 * toHome, which clicks through the four onboarding pages.
 */
package com.talrinex.remote.tracker

import android.provider.Settings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.google.android.gms.ads.MobileAds
import com.talrinex.remote.tracker.main.presentation.MainActivity
import com.talrinex.remote.tracker.util.ads.InterManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The screens as a user walks them, with every ad available, so each ad's path is taken. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * testFill is set inside also, when the rule object is created, which is before the rule
     * launches the activity and any ad is loaded.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>().also { MobileAds.testFill = true }

    @After
    fun reset() {
        MobileAds.testFill = false
        // InterManager is passed as a value, so it is a single object that lives for the whole
        // test JVM; clearing its field by reflection keeps a later test from starting with an ad
        // already loaded.
        ReflectionHelpers.setField(InterManager, "interstitialAd", null)
    }

    private fun node(id: Int) = rule.onNodeWithText(rule.activity.getString(id))
    private fun click(id: Int) = node(id).performClick()
    private fun shows(id: Int) = node(id).assertIsDisplayed()

    private fun toHome() {
        repeat(3) { click(R.string.next) }
        click(R.string.finish)
    }

    private fun toPhones() {
        toHome()
        click(R.string.dual_camera)
    }

    @Test
    fun onboardingWalksFourPagesToHomeThroughTheSplashAd() {
        val pages = listOf(
            R.string.onboarding_title_1 to R.string.onboarding_text_1, R.string.onboarding_title_2 to R.string.onboarding_text_2,
            R.string.onboarding_title_3 to R.string.onboarding_text_3, R.string.onboarding_title_4 to R.string.onboarding_text_4,
        )
        pages.forEachIndexed { i, (title, text) ->
            shows(title)
            shows(text)
            click(if (i < 3) R.string.next else R.string.finish)
        }
        shows(R.string.welcome_to)
        // The splash ad was shown on the way: none is left.
        var completed = false
        rule.activity.admobAppOpenManager!!.showSplashAd(rule.activity) { completed = true }
        assertEquals(true, completed)
    }

    @Test
    fun homeLeadsToTheManual() {
        toHome()
        click(R.string.manual)
        shows(R.string.manual_text)
    }

    @Test
    fun homeLeadsThroughAnInterstitialToThePhonesWhichSearchFilters() {
        toPhones()
        shows(R.string.phone_1)
        // The search field is taken to be the one node with a set-text action; onNode fails when
        // it matches none or more than one node.
        val search = rule.onNode(hasSetTextAction())
        search.performTextReplacement("realme")
        shows(R.string.phone_20)
        node(R.string.phone_1).assertDoesNotExist()
        // A query that matches nothing must leave no phone at all, so phone_20 goes too.
        search.performTextReplacement("no such phone")
        node(R.string.phone_20).assertDoesNotExist()
    }

    @Test
    fun animationLeadsThroughAnInterstitialToBluetoothSettingsOrToTheManual() {
        toPhones()
        click(R.string.phone_1)
        click(R.string.next)
        // Robolectric records started intents instead of opening them, so the test reads which
        // intent Next asked for.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(rule.activity).nextStartedActivity.action)
        click(R.string.manual)
        shows(R.string.manual_text)
    }
}
