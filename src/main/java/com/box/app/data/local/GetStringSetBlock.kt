/*
 * Reads the string set under key once, taking only the first DataStore emission and falling back
 * to defaultValue when absent.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun AppDataStore.getStringSetOnce(key: String, defaultValue: Set<String>): Set<String> =
    dataStore.data.map { prefs ->
        prefs[stringSetPreferencesKey(key)] ?: defaultValue
    }.first()
