/*
 * Sets the boolean entry named key in this MutablePreferences, overwriting any boolean already
 * stored there.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal suspend fun MutablePreferences.putBooleanAsync(key: String, value: Boolean) {
    this[booleanPreferencesKey(key)] = value
}
