package com.box.app.data.local

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** Get long value, blocking until the first value is read; falls back to defaultValue */
fun AppDataStore.getLong(key: String, defaultValue: Long): Long {
    // runBlocking holds the caller until DataStore delivers its first snapshot.
    return runBlocking {
        // Only the first emission is read, so later writes are ignored.
        dataStore.data.map {
            it[longPreferencesKey(key)] ?: defaultValue
        }.first()
    }
}
