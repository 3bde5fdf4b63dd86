/*
 * Streams the string set stored under key, emitting defaultValue whenever the key is absent, on
 * each DataStore emission.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun AppDataStore.getStringSetFlow(key: String, defaultValue: Set<String>): Flow<Set<String>> =
    dataStore.data.map { prefs -> prefs[stringSetPreferencesKey(key)] ?: defaultValue }
