/*
 * Stores the set under stringSetPreferencesKey(key); the new set replaces the old one rather than
 * merging with it.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

internal suspend fun MutablePreferences.putStringSetEdit(key: String, value: Set<String>) {
    this[stringSetPreferencesKey(key)] = value
}
