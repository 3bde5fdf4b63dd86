package com.box.app.data.local

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** Get string set value, blocking until the first value is read; falls back to defaultValue */
fun AppDataStore.getStringSet(key: String, defaultValue: Set<String>): Set<String> {
    return runBlocking {
        dataStore.data.map {
            // An absent key returns the given defaultValue set itself, not a copy.
            it[stringSetPreferencesKey(key)] ?: defaultValue
        }.first()
    }
}
