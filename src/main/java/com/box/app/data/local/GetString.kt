package com.box.app.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/*
 * A helper which read value from datastore for a given key
 * Blocks the calling thread until the first value is read
 * */
internal fun AppDataStore.get(key: String, defaultValue: String): String {
    val dataStoreKey = stringPreferencesKey(key)
    return runBlocking {
        // The default is returned only when the key is absent, and it is never written back to the
        // store.
        val preferencesFlow: Flow<String> = dataStore.data.map { preferences ->
            preferences[dataStoreKey] ?: defaultValue
        }
        // Reads one snapshot; later edits are not seen by this call.
        preferencesFlow.first()
    }
}
