package com.box.app.data.local

import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits again on every store change; an absent key yields defaultValue.
 */
internal fun AppDataStore.getStringSetFlow(key: String, defaultValue: Set<String>): Flow<Set<String>> =
    getDataStore().data.map { prefs -> prefs[PreferencesKeys.stringSetKey(key)] ?: defaultValue }
