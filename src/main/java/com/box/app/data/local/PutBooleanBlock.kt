/*
 * Writes value as a boolean entry named key into this MutablePreferences, replacing any earlier
 * boolean.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal suspend fun MutablePreferences.putBoolean(key: String, value: Boolean) {
    this[booleanPreferencesKey(key)] = value
}
