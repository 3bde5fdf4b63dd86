package com.box.app.data.local

import androidx.datastore.preferences.core.edit

/**
 * A helper which is used to clear all the saved preferences from the data store
 * Runs the clear inside a datastore edit transaction
 */
internal suspend fun AppDataStore.clearAsync() {
    // Clearing inside edit writes the emptied preferences in one atomic transaction.
    dataStore.edit { preferences -> preferences.clear() }
}
