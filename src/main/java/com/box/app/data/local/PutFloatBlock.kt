/*
 * Writes value as a float entry named key into this MutablePreferences, replacing any earlier
 * float.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal suspend fun MutablePreferences.putFloat(key: String, value: Float) {
    this[floatPreferencesKey(key)] = value
}
