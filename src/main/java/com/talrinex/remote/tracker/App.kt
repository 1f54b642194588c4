/*
 * Starts the Hilt-generated application and installs Timber debug logging once at process start.
 */
package com.talrinex.remote.tracker

import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

val testAd = ""

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())
    }
}
