/*
 * Holds a fixed list of four onboarding pages and the index of the page on screen. The index is
 * kept as Compose state that only next can move, and only forward.
 */
package com.talrinex.remote.tracker.onboarding.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.talrinex.remote.tracker.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * All three fields are resource ids: one drawable and two strings.
 */
data class OnboardingPage(val image: Int, val title: Int, val text: Int)

@HiltViewModel
class OnboardingViewModel @Inject constructor() : ViewModel() {
    val pages = listOf(
        OnboardingPage(R.drawable.onboarding_image_1, R.string.onboarding_title_1, R.string.onboarding_text_1),
        OnboardingPage(R.drawable.onboarding_image_2, R.string.onboarding_title_2, R.string.onboarding_text_2),
        OnboardingPage(R.drawable.onboarding_image_3, R.string.onboarding_title_3, R.string.onboarding_text_3),
        OnboardingPage(R.drawable.onboarding_image_4, R.string.onboarding_title_4, R.string.onboarding_text_4),
    )

    /**
     * The private setter forces every change through next, which keeps the index in range.
     */
    var page by mutableIntStateOf(0)
        private set

    /**
     * With four pages lastIndex is 3, so this is true only on the fourth page.
     */
    val isLastPage get() = page == pages.lastIndex

    fun next() {
        // The guard pins the index at 3, so extra calls never run past the list.
        if (!isLastPage) page++
    }
}
