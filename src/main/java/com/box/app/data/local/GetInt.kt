package com.box.app.data.local

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** Get int value, blocking until the first value is read; falls back to defaultValue */
fun AppDataStore.getInt(key: String, defaultValue: Int): Int {
    // Blocks the calling thread until the first snapshot arrives, including the initial read from
    // disk.
    return runBlocking {
        // first() takes one snapshot and stops collecting, so later writes are not seen.
        dataStore.data.map {
            it[intPreferencesKey(key)] ?: defaultValue
        }.first()
    }
}
