/*
 * Wraps content in a Material 3 light colour scheme whose main roles come from colour resources.
 * Roles not set here keep lightColorScheme's defaults.
 */
package com.talrinex.remote.tracker.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.talrinex.remote.tracker.R

@Composable
fun DualCameraAdamTheme(content: @Composable () -> Unit) {
    // colorResource resolves during composition, so the scheme follows the resource values of the
    // current configuration.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colorResource(R.color.purple_500),
            onPrimary = colorResource(R.color.white),
            primaryContainer = colorResource(R.color.purple_700),
            secondary = colorResource(R.color.teal_200),
            tertiary = colorResource(R.color.teal_700),
            background = colorResource(R.color.white),
            onBackground = colorResource(R.color.black),
        ),
        content = content
    )
}
