package com.box.app.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/*
 * A helper which read value from datastore for a given key
 * Blocks the calling thread until the first value is read
 * */
internal fun AppDataStore.getBoolean(key: String, defaultValue: Boolean): Boolean {
    val dataStoreKey = booleanPreferencesKey(key)
    return runBlocking {
        // A missing key yields the default, so a saved value equal to it looks the same to
        // callers.
        val preferencesFlow: Flow<Boolean> = dataStore.data.map { preferences ->
            preferences[dataStoreKey] ?: defaultValue
        }
        // Only the first snapshot is read, so the blocking call ends.
        preferencesFlow.first()
    }
}
