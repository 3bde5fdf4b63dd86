/*
 * Deletes the entry for the given typed key from the preferences being edited, if present.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun <T> MutablePreferences.removeAsyncEdit(preferenceKey: Preferences.Key<T>) {
    this.remove(preferenceKey)
}
