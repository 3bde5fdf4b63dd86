/*
 * Writes value as a string entry named key into this MutablePreferences, replacing any earlier
 * string.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun MutablePreferences.putString(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
