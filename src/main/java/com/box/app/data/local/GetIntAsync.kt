/*
 * Streams one int preference from DataStore as a Flow, without blocking the caller.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Get int value asynchronously */
fun AppDataStore.getIntAsync(key: String, defaultValue: Int): Flow<Int> {
    return dataStore.data.map {
        // A missing key emits defaultValue instead of null.
        it[intPreferencesKey(key)] ?: defaultValue
    }
}
