/*
 * Reads a boolean setting once: it suspends until the DataStore yields its first snapshot, then
 * returns the stored value or defaultValue.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 获取布尔值首项
 */
internal suspend fun AppDataStore.getBooleanBlock(key: String, defaultValue: Boolean): Boolean =
    dataStore.data.map {
        it[booleanPreferencesKey(key)] ?: defaultValue
    }.first()
