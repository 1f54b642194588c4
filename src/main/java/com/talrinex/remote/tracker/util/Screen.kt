/*
 * Names each navigation destination with a fixed route string, one singleton object per screen.
 */
package com.talrinex.remote.tracker.util

sealed class Screen(val route: String) {
    object Onboarding : Screen("onboarding")
    object Home : Screen("home")
    object Manual : Screen("manual")
    object PhonesList : Screen("phones_list")
    object Animation : Screen("animation")
    object Camera : Screen("camera")
}
