/*
 * Shows a search field over a scrolling list of phones from PhonesViewModel. Typing writes the
 * text straight into the view model's query. Because phones refilters on every read, the list
 * recomposes as the text changes. Every row calls the same onClick, so the caller is not told
 * which phone was picked.
 */
package com.talrinex.remote.tracker.phones_list.presentation

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.talrinex.remote.tracker.R

@Composable
fun PhonesScreen(activity: Activity, onClick: () -> Unit) {
    // The view model comes from the current view-model store owner, so the query outlives
    // recompositions of this screen.
    val viewModel: PhonesViewModel = hiltViewModel()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field reads its value back from the view model, so the state lives in one place and
        // the displayed text always matches the filter.
        OutlinedTextField(
            value = viewModel.query,
            onValueChange = { viewModel.query = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.search_a_phone)) },
            singleLine = true
        )
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // phones is filtered afresh on each read. With an empty query, contains("") is true
            // for every name, so all 20 rows show.
            items(viewModel.phones) { phone ->
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = onClick),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 32 by 64 dp box gives each image a tall 1:2 frame.
                    Image(painterResource(phone.image), contentDescription = null, Modifier.size(32.dp, 64.dp))
                    Text(phone.name)
                }
            }
        }
    }
}
