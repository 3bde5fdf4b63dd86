/*
 * Wraps a Preferences flow as a Flow<Int> for one key, emitting on every upstream snapshot.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * 整数流
 */
class IntDataFlow(
    private val flow: Flow<Preferences>,
    private val key: String, private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = flow.collect {
        // An unset key falls back to defaultValue, and the value is re-emitted whenever upstream
        // emits, even if it is unchanged.
        collector.emit(it[intPreferencesKey(key)] ?: defaultValue)
    }
}
