/*
 * Supplies a navigation destination's content, which renders the manual screen and ignores the
 * back-stack entry.
 */
package com.talrinex.remote.tracker.main.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.talrinex.remote.tracker.main.presentation.manual.ManualScreen

internal val manualDestination: @Composable (NavBackStackEntry) -> Unit = {
    ManualScreen()
}
