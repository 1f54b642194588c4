/*
 * Renders the current onboarding page from OnboardingViewModel and moves forward with a single
 * button. On the last page that same button calls onNavigateToHome instead of advancing.
 */
package com.talrinex.remote.tracker.onboarding.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.talrinex.remote.tracker.R

@Composable
fun OnboardingScreen(onNavigateToHome: () -> Unit, viewModel: OnboardingViewModel = hiltViewModel()) {
    // page is Compose state, so reading it here makes the screen recompose whenever next changes
    // it. The index stays within 0..pages.lastIndex because next never moves past the last page.
    val page = viewModel.pages[viewModel.page]
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(page.image), contentDescription = null, Modifier.size(160.dp))
        Text(stringResource(page.title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(page.text), textAlign = TextAlign.Center)
        // The check runs at click time. With four pages, a click on index 2 moves to 3, and only a
        // click while index 3 is shown leaves the flow.
        Button(onClick = { if (viewModel.isLastPage) onNavigateToHome() else viewModel.next() }) {
            // The label follows the same check, so it reads finish exactly when the click would
            // navigate home.
            Text(stringResource(if (viewModel.isLastPage) R.string.finish else R.string.next))
        }
    }
}
