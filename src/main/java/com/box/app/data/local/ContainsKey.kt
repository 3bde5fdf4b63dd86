package com.box.app.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * A helper which checks whether a string value is saved in the data store for a given key
 * Blocks the calling thread until the first value of the data store is read
 */
internal fun AppDataStore.contains(key: String): Boolean {
    val dataStoreKey = stringPreferencesKey(key)
    return runBlocking {
        // first() takes only the current snapshot and stops collecting, so the call returns
        // instead of following later changes.
        dataStore.data.map { preferences ->
            preferences.contains(dataStoreKey)
        }.first()
    }
}
