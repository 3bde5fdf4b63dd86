/*
 * Streams one long preference from DataStore as a Flow, without blocking the caller.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Get long value asynchronously */
fun AppDataStore.getLongAsync(key: String, defaultValue: Long): Flow<Long> {
    return dataStore.data.map {
        // A missing key emits defaultValue instead of null.
        it[longPreferencesKey(key)] ?: defaultValue
    }
}
