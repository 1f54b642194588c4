/*
 * Hosts the app's Compose navigation graph and ties ad setup to the consent flow. onCreate starts
 * the consent request first, then builds a NavHost that begins at onboarding and moves through the
 * home, phones list, animation and manual screens. Some of these moves wait for an app-open or
 * interstitial ad to finish first. Every consent outcome leads into loadAds, which runs once and
 * records whether ads may be shown. The app-open manager that loadAds may create is what the
 * onboarding route checks later, and the camera route embeds a Fragment inside Compose through a
 * generated container view.
 */
package com.talrinex.remote.tracker.main.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.talrinex.remote.tracker.camera.presentation.CameraFragment
import com.talrinex.remote.tracker.main.presentation.animation.AnimationScreen
import com.talrinex.remote.tracker.main.presentation.home.HomeScreen
import com.talrinex.remote.tracker.main.presentation.manual.ManualScreen
import com.talrinex.remote.tracker.onboarding.presentation.OnboardingScreen
import com.talrinex.remote.tracker.phones_list.presentation.PhonesScreen
import com.talrinex.remote.tracker.ui.theme.DualCameraAdamTheme
import com.talrinex.remote.tracker.util.Screen
import com.talrinex.remote.tracker.util.Shared
import com.talrinex.remote.tracker.util.ads.AdmobAppOpenManager
import com.talrinex.remote.tracker.util.ads.InterManager
import com.facebook.ads.AudienceNetworkAds
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var consentInformation: ConsentInformation
    /**
     * Set by whichever consent path reaches loadAds first and read there; false means ads were not
     * permitted or consent could not be determined.
     */
    private val canShowAds = AtomicBoolean(false)
    private val areAdsInit = AtomicBoolean(false)
    /**
     * In this class it is assigned only in loadAds, and only when canShowAds is true. So it stays
     * null while consent is pending or refused, and the onboarding route then skips the splash ad.
     */
    var admobAppOpenManager: AdmobAppOpenManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before getConsent, which reads this lateinit field both directly and from its
        // callbacks.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        getConsent()
        setContent {
            DualCameraAdamTheme {
                SetBarColor(MaterialTheme.colorScheme.background)
                val coreNavController = rememberNavController()
                NavHost(
                    navController = coreNavController,
                    startDestination = Screen.Onboarding.route
                ) {
                    composable(Screen.Onboarding.route) {

                        // The manager is read when the callback fires rather than during
                        // composition, so a manager created after consent resolves is still used.
                        // When none exists, navigation to home happens at once.
                        OnboardingScreen(onNavigateToHome = {
                            val manager = admobAppOpenManager
                            if (manager != null) {
                                manager.showSplashAd(
                                    this@MainActivity,
                                    onShowAdComplete = {
                                        coreNavController.navigate(Screen.Home.route)
                                    })
                            } else {
                                coreNavController.navigate(Screen.Home.route)
                            }
                        })
                    }
                    composable(Screen.Home.route) {
                        // The camera callback waits for the interstitial to close before going to
                        // the phones list, so the move only happens when InterManager invokes
                        // onAdClosed.
                        HomeScreen(this@MainActivity, onNavigateToCamera = {
                            InterManager.showInterstitial(this@MainActivity,object : InterManager.OnAdClosedListener{
                                override fun onAdClosed() {
                                    coreNavController.navigate(Screen.PhonesList.route)
                                }
                            })
                        }, onNavigateToManual = {
                            coreNavController.navigate(Screen.Manual.route)
                        })
                    }
                    composable(Screen.Manual.route) {
                        ManualScreen()
                    }
                    composable(Screen.PhonesList.route) {
                        PhonesScreen(this@MainActivity) {
                            coreNavController.navigate(Screen.Animation.route)
                        }
                    }
                    composable(Screen.Animation.route) {
                        AnimationScreen(onNavigateToPhonesList = {
                            InterManager.showInterstitial(this@MainActivity, object : InterManager.OnAdClosedListener {
                                override fun onAdClosed() {
                                    // After the interstitial closes, this leaves the app for the
                                    // system Bluetooth settings screen instead of navigating
                                    // inside the graph.
                                    val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                                    startActivity(intent)
                                }
                            })
                        }, onNavigateToManual = {
                            coreNavController.navigate(Screen.Manual.route)
                        })
                    }
                    composable(Screen.Camera.route) {
                        // remember keeps the same fragment manager and CameraFragment instance
                        // across recompositions, so every replace below commits that one fragment
                        // object rather than a new one.
                        val fragmentManager = remember { this@MainActivity.supportFragmentManager }
                        val cameraFragment = remember { CameraFragment() }
                        AndroidView(
                            factory = { context ->
                                FrameLayout(context).apply {
                                    // Set FrameLayout as the container for the Fragment
                                    id = androidx.core.view.ViewCompat.generateViewId()  // Assign a unique ID
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                }
                            },
                            update = { view ->
                                // Perform the transaction to replace the Fragment
                                fragmentManager.beginTransaction()
                                    .replace(view.id, cameraFragment)
                                    .commit()
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun SetBarColor(color: Color) {
        val systemUiController = rememberSystemUiController()
        // Keyed on color, so the system bar color is applied again only when the theme background
        // changes, not on every recomposition.
        LaunchedEffect(color) {
            systemUiController.setSystemBarsColor(color)
        }
    }
    private fun getConsent() {
        val consentRequestParameters = ConsentRequestParameters.Builder().build()
        val activity = this
        // Every outcome ends in loadAds. The success path gets there after the form is shown or
        // skipped, with canShowAds following canRequestAds. The error path gets there with
        // canShowAds false. Only the first of these calls has any effect.
        consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                if (loadAndShowError != null) {
                    Timber.tag("tag_admob").d(loadAndShowError.message)
                }
                if (consentInformation.canRequestAds()) {
                    Timber.tag("tag_admob").d("canRequestAds 2")
                    canShowAds.set(true)
                    loadAds()
                } else {
                    canShowAds.set(false)
                    Timber.tag("tag_admob").d("navigate 1")
                    loadAds()
                }
            }
        }) { requestConsentError ->
            Timber.tag("tag_admob").d(requestConsentError.message)
            canShowAds.set(false)
            Timber.tag("tag_admob").d("navigate 2")
            loadAds()
        }
        // Checked synchronously right after the asynchronous request starts. Consent saved in an
        // earlier session therefore lets ads initialize without waiting for the update callbacks.
        if (consentInformation.canRequestAds()) {
            canShowAds.set(true)
            Timber.tag("tag_admob").d("canRequestAds 1")
            loadAds()
        }
    }
    /**
     * Only the first call does anything. The stored-consent check at the end of getConsent can win
     * on a relaunch, and then the later consent callbacks return here without reinitializing.
     */
    private fun loadAds() {
        if (areAdsInit.get()) {
            return
        }
        areAdsInit.set(true)
        // Written before SDK initialization, so the stored value under can_show_ads matches the
        // consent state used for this launch.
        Shared.setBoolean(this, "can_show_ads", canShowAds.get())
        MobileAds.initialize(this)
        AudienceNetworkAds.initialize(this)
        // The interstitial is loaded whether or not consent allowed ads; only creating the
        // app-open manager depends on canShowAds.
        InterManager.loadInterstitial(this)
        if (canShowAds.get()) {
            admobAppOpenManager = AdmobAppOpenManager(application)
        }
    }
}
