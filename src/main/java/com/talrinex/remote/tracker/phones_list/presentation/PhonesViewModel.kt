/*
 * Builds the phone catalogue from resources once, when the view model is created, and filters it
 * on demand against a query held as Compose state.
 */
package com.talrinex.remote.tracker.phones_list.presentation

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

data class Phone(val image: Int, val name: String)

/**
 * The 20 phones of the resources phone_1 to phone_20, filtered by the search query.
 */
@HiltViewModel
class PhonesViewModel @Inject constructor(@ApplicationContext context: Context) : ViewModel() {
    private val res = context.resources
    /**
     * Resources are found by name. For it = 7 that is the drawable and the string both named
     * phone_7 in this package. getIdentifier returns 0 for a missing name, and getString then
     * throws Resources.NotFoundException.
     */
    private val allPhones = (1..20).map {
        Phone(
            res.getIdentifier("phone_$it", "drawable", context.packageName),
            res.getString(res.getIdentifier("phone_$it", "string", context.packageName))
        )
    }

    var query by mutableStateOf("")

    /**
     * The trimmed query matches anywhere in a name, ignoring case: "  one " matches "The One".
     */
    val phones get() = allPhones.filter { it.name.contains(query.trim(), ignoreCase = true) }
}
