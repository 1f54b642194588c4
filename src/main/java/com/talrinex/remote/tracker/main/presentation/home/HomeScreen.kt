/*
 * Lays out the home screen: a welcome line, the app name in headline style, and two buttons. The
 * buttons pass their clicks directly to the caller's navigation callbacks.
 */
package com.talrinex.remote.tracker.main.presentation.home

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrinex.remote.tracker.R

@Composable
fun HomeScreen(activity: Activity, onNavigateToCamera: () -> Unit, onNavigateToManual: () -> Unit) {
    // spacedBy with CenterVertically keeps the children 16dp apart and centres the whole group
    // inside the padded full-screen column.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.welcome_to))
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        Button(onClick = onNavigateToCamera) { Text(stringResource(R.string.dual_camera)) }
        Button(onClick = onNavigateToManual) { Text(stringResource(R.string.manual)) }
    }
}
