/*
 * Shows the manual as a static column: a headline followed by the manual text, both from string
 * resources, with no state or callbacks.
 */
package com.talrinex.remote.tracker.main.presentation.manual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrinex.remote.tracker.R

@Composable
fun ManualScreen() {
    // Without an alignment in spacedBy, the items stack from the top instead of being centred like
    // on the other screens.
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.manual), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.manual_text))
    }
}
