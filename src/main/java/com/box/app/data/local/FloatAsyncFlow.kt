/*
 * Maps each Preferences snapshot from the wrapped flow to the Float stored under key, with one
 * emission per snapshot.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * 浮点流
 */
class FloatAsyncFlow(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) = flow.collect {
        // The typed key is rebuilt for each snapshot; when the key is unset, defaultValue is
        // emitted instead.
        collector.emit(it[floatPreferencesKey(key)] ?: defaultValue)
    }
}
