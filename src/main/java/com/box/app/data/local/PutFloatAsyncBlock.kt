package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Performs the same write as putFloat; nothing in this body suspends.
 */
internal suspend fun MutablePreferences.putFloatAsync(key: String, value: Float) {
    this[PreferencesKeys.floatKey(key)] = value
}
