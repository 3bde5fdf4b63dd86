/*
 * Sets the int entry named key in this MutablePreferences, overwriting any int already stored
 * there.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal suspend fun MutablePreferences.putIntAsync(key: String, value: Int) {
    this[intPreferencesKey(key)] = value
}
