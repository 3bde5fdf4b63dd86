/*
 * Wraps one Preferences DataStore file in typed get, put, remove and clear calls keyed by plain
 * string names. Each value type has a blocking form, which runs under runBlocking, and a suspend
 * form that reads the first emission of the data flow or writes through edit. The blocking getters
 * switch to the IO dispatcher and then call the matching suspend getter. Most put and remove calls
 * return the Preferences snapshot left after the edit, but the two string puts return nothing.
 */
package com.box.app.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * Saves and retrieves unstructured data using Android Jetpack DataStore.
 * It provides synchronous and asynchronous methods for getting/putting data.
 */
class AppDataStore(context: Context) {

    /**
     * The underlying DataStore object. For use in rare cases.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { preferencesFile(context) }
    )

    /**
     * Blocks the caller until one snapshot of the file has been read on the IO dispatcher. The
     * lookup builds a string-typed key from the name, and map { it } passes each snapshot through
     * unchanged.
     */
    fun contains(key: String): Boolean = runBlocking {
        withContext(Dispatchers.IO) {
            dataStore.data.map { it }.first().contains(stringPreferencesKey(key))
        }
    }

    /**
     * The blocking getters only delegate to the suspend getters below. Calling one from a thread
     * that must stay responsive, such as the main thread, stalls that thread until the file has
     * been read.
     */
    fun getString(key: String, defaultValue: String? = null): String? = runBlocking {
        withContext(Dispatchers.IO) { getStringAsync(key, defaultValue) }
    }
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = runBlocking {
        withContext(Dispatchers.IO) { getBooleanAsync(key, defaultValue) }
    }
    fun getFloat(key: String, defaultValue: Float = 0f): Float = runBlocking {
        withContext(Dispatchers.IO) { getFloatAsync(key, defaultValue) }
    }
    fun getInt(key: String, defaultValue: Int = 0): Int = runBlocking {
        withContext(Dispatchers.IO) { getIntAsync(key, defaultValue) }
    }
    fun getLong(key: String, defaultValue: Long = 0): Long = runBlocking {
        withContext(Dispatchers.IO) { getLongAsync(key, defaultValue) }
    }
    fun getStringSet(key: String, defaultValue: Set<String> = setOf()): Set<String> = runBlocking {
        withContext(Dispatchers.IO) { getStringSetAsync(key, defaultValue) }
    }

    /**
     * Each suspend getter takes only the current snapshot through first(), so later writes are not
     * seen by that call. A missing key yields defaultValue: getIntAsync("n", 5) returns 5 until
     * "n" has been stored.
     */
    suspend fun getStringAsync(key: String, defaultValue: String? = null): String? =
        dataStore.data.map { it[stringPreferencesKey(key)] ?: defaultValue }.first()
    suspend fun getBooleanAsync(key: String, defaultValue: Boolean = false): Boolean =
        dataStore.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }.first()
    suspend fun getFloatAsync(key: String, defaultValue: Float = 0f): Float =
        dataStore.data.map { it[floatPreferencesKey(key)] ?: defaultValue }.first()
    suspend fun getIntAsync(key: String, defaultValue: Int = 0): Int =
        dataStore.data.map { it[intPreferencesKey(key)] ?: defaultValue }.first()
    suspend fun getLongAsync(key: String, defaultValue: Long = 0): Long =
        dataStore.data.map { it[longPreferencesKey(key)] ?: defaultValue }.first()
    suspend fun getStringSetAsync(key: String, defaultValue: Set<String> = setOf()): Set<String> =
        dataStore.data.map { it[stringSetPreferencesKey(key)] ?: defaultValue }.first()

    /**
     * A null value removes the key instead of writing it, so a later getString for that name
     * returns its default. The early return skips the write edit.
     */
    fun putString(key: String, value: String?) {
        if (value == null) {
            remove(stringPreferencesKey(key))
            return
        }
        runBlocking { dataStore.edit { it[stringPreferencesKey(key)] = value } }
    }
    /**
     * Each blocking put waits for the edit to complete and returns the snapshot that results from
     * it.
     */
    fun putBoolean(key: String, value: Boolean): Preferences =
        runBlocking { dataStore.edit { it[booleanPreferencesKey(key)] = value } }
    fun putFloat(key: String, value: Float): Preferences =
        runBlocking { dataStore.edit { it[floatPreferencesKey(key)] = value } }
    fun putInt(key: String, value: Int): Preferences =
        runBlocking { dataStore.edit { it[intPreferencesKey(key)] = value } }
    fun putLong(key: String, value: Long): Preferences =
        runBlocking { dataStore.edit { it[longPreferencesKey(key)] = value } }
    fun putStringSet(key: String, value: Set<String>): Preferences =
        runBlocking { dataStore.edit { it[stringSetPreferencesKey(key)] = value } }

    /**
     * Follows the same null rule as putString, removing the key when value is null, but suspends
     * instead of blocking the thread.
     */
    suspend fun putStringAsync(key: String, value: String?) {
        if (value == null) {
            removeAsync(stringPreferencesKey(key))
        } else {
            dataStore.edit { it[stringPreferencesKey(key)] = value }
        }
    }
    suspend fun putBooleanAsync(key: String, value: Boolean): Preferences =
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    suspend fun putFloatAsync(key: String, value: Float): Preferences =
        dataStore.edit { it[floatPreferencesKey(key)] = value }
    suspend fun putIntAsync(key: String, value: Int): Preferences =
        dataStore.edit { it[intPreferencesKey(key)] = value }
    suspend fun putLongAsync(key: String, value: Long): Preferences =
        dataStore.edit { it[longPreferencesKey(key)] = value }
    suspend fun putStringSetAsync(key: String, value: Set<String>): Preferences =
        dataStore.edit { it[stringSetPreferencesKey(key)] = value }

    /**
     * This generic helper can remove a key of any type, but only string keys reach it here, from
     * removeString and putString.
     */
    private fun <T> remove(key: Preferences.Key<T>): Preferences =
        runBlocking { dataStore.edit { it.remove(key) } }
    fun removeString(key: String): Preferences =
        remove(stringPreferencesKey(key))

    /**
     * This is the suspending counterpart of remove and is used by putStringAsync and
     * removeStringAsync.
     */
    private suspend fun <T> removeAsync(key: Preferences.Key<T>): Preferences =
        dataStore.edit { it.remove(key) }
    suspend fun removeStringAsync(key: String): Preferences =
        removeAsync(stringPreferencesKey(key))

    /**
     * Drops every key in the file in a single edit and returns the snapshot left afterwards, which
     * is empty.
     */
    fun clear(): Preferences =
        runBlocking { dataStore.edit { it.clear() } }
    suspend fun clearAsync(): Preferences =
        dataStore.edit { it.clear() }

    /**
     * The file name is fixed, so every instance of this class creates its own DataStore over the
     * same file in the context's DataStore directory.
     */
    companion object {
        // Defines the file name to our preferences.
        private fun preferencesFile(context: Context): File =
            context.preferencesDataStoreFile("box.preferences_pb")
    }

}
