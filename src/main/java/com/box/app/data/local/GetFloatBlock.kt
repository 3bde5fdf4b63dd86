package com.box.app.data.local

import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 从DataStore获取浮点记录，并取第一个值
 *
 * @param[key]需要获取的键
 * @param[defaultValue]默认值
 */
internal suspend fun AppDataStore.getFloatBlock(key: String, defaultValue: Float): Float =
    dataStore.data.map { it[floatPreferencesKey(key)] ?: defaultValue }.first()
