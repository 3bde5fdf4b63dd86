package com.box.app.data.local

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking

/**
 * A helper which is used to clear all the saved preferences from the data store
 * Blocks the calling thread until the edit transaction has finished
 */
internal fun AppDataStore.clear() {
    // Blocking lets callers outside a coroutine wait until the clear is written.
    runBlocking {
        dataStore.edit { preferences -> preferences.clear() }
    }
}
