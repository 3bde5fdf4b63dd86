/*
 * Writes value as an int entry named key into this MutablePreferences, replacing any earlier int.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal suspend fun MutablePreferences.putInt(key: String, value: Int) {
    this[intPreferencesKey(key)] = value
}
