/*
 * Writes a Long under a long key made from the name, replacing any earlier value.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal suspend fun MutablePreferences.putLongAsyncEdit(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
