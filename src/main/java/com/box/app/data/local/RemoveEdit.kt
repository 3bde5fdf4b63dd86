/*
 * Removes the given key's entry from these mutable preferences, whatever value type it holds.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun <T> MutablePreferences.removeEdit(preferenceKey: Preferences.Key<T>) {
    this.remove(preferenceKey)
}
