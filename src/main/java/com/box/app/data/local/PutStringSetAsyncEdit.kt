/*
 * Writes a set of strings under a string-set key made from the name, replacing any stored set.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

internal suspend fun MutablePreferences.putStringSetAsyncEdit(key: String, value: Set<String>) {
    this[stringSetPreferencesKey(key)] = value
}
