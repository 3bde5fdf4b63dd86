/*
 * Puts value under longPreferencesKey(key) in the edited preferences, overwriting an existing
 * entry.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal suspend fun MutablePreferences.putLongEdit(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
