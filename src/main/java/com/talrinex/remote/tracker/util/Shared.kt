/*
 * Stores and reads boolean flags in one private preferences file; a key that was never written
 * reads as false.
 */
package com.talrinex.remote.tracker.util

import android.content.Context

/**
 * The app's flags, kept in its SharedPreferences.
 */
object Shared {
    private fun prefs(context: Context) = context.getSharedPreferences("shared", Context.MODE_PRIVATE)

    fun setBoolean(context: Context, key: String, value: Boolean) {
        // apply writes to disk asynchronously, but later reads in the same process see the new
        // value at once.
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)
}
