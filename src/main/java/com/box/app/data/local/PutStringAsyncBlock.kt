/*
 * Sets the string entry named key in this MutablePreferences, overwriting any string already
 * stored there.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun MutablePreferences.putStringAsync(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
