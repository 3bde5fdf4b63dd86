package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Read it back with floatKey under the same name; replaces earlier values.
 */
internal suspend fun MutablePreferences.putFloat(key: String, value: Float) {
    this[PreferencesKeys.floatKey(key)] = value
}
