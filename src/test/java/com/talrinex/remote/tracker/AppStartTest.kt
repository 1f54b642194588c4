/*
 * Launches MainActivity through a Compose rule and checks three startup effects. The first
 * onboarding title must be shown, the application's graph must be Hilt's singleton component, and
 * a Timber debug tree must be planted.
 */
package com.talrinex.remote.tracker

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.talrinex.remote.tracker.main.presentation.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launchShowsOnboardingWithHiltAppAndTimber() {
        rule.onNodeWithText(rule.activity.getString(R.string.onboarding_title_1)).assertIsDisplayed()
        val app = rule.activity.application as App
        // This passes only if the application was constructed through Hilt_App.
        assertTrue(app.generatedComponent() is App_HiltComponents.SingletonC)
        assertTrue(Timber.forest().any { it is Timber.DebugTree })
    }
}
