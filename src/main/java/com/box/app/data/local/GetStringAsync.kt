package com.box.app.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * A helper which read value from datastore for a given key
 * */
internal fun AppDataStore.getAsync(key: String, defaultValue: String): Flow<String> {
    val dataStoreKey = stringPreferencesKey(key)
    // The returned flow emits the current value and again after each store change, with the
    // default filling a missing key.
    val preferencesFlow: Flow<String> = this.dataStore.data.map { preferences ->
        preferences[dataStoreKey] ?: defaultValue
    }
    return preferencesFlow
}
