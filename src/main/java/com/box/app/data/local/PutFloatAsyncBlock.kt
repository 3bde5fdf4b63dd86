/*
 * Sets the float entry named key in this MutablePreferences, overwriting any float already stored
 * there.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal suspend fun MutablePreferences.putFloatAsync(key: String, value: Float) {
    this[floatPreferencesKey(key)] = value
}
