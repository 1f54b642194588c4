/*
 * Shows a looping Lottie animation above two buttons, and holds no state of its own beyond the
 * loaded composition. Each button hands navigation straight back to the caller through its
 * callback.
 */
package com.talrinex.remote.tracker.main.presentation.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talrinex.remote.tracker.R

@Composable
fun AnimationScreen(onNavigateToPhonesList: () -> Unit, onNavigateToManual: () -> Unit) {
    // The composition loads asynchronously and stays null until ready. LottieAnimation draws
    // nothing until then, and the delegate triggers a recomposition once it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.selfie_anime))
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IterateForever repeats the animation for as long as this screen stays composed.
        LottieAnimation(composition, Modifier.size(200.dp), iterations = LottieConstants.IterateForever)
        Button(onClick = onNavigateToPhonesList) { Text(stringResource(R.string.next)) }
        Button(onClick = onNavigateToManual) { Text(stringResource(R.string.manual)) }
    }
}
