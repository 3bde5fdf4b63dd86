/*
 * Turns a Preferences flow into a Flow<Boolean> for one key, emitting once for each upstream
 * snapshot.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * 布尔流
 */
class BooleanAsyncFlow(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect {
        // A missing key emits defaultValue, so collectors never see null, and equal consecutive
        // values are not filtered out.
        collector.emit(it[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
