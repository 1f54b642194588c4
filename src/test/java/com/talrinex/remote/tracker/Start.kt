/*
 * Launches the activity named by the manifest's launcher intent under Robolectric, then prints the
 * application class, that activity's class and the semantics tree of its first composed screen.
 * Nothing is asserted, so the test fails only if resolving, launching or composing throws.
 */
package com.talrinex.remote.tracker

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as the host does (README): App from the manifest, then the manifest's launcher
 * activity, and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /**
     * An empty compose rule starts no activity of its own; it only lets onRoot see the one that
     * ActivityScenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Application: ${app.javaClass.name}; launcher: ${launcher.component!!.className}")
        ActivityScenario.launch<android.app.Activity>(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).use {
            println(rule.onRoot().printToString())
        }
    }
}
