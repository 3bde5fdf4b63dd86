/*
 * Keeps the login session and a device user id in the preferences DataStore reached through
 * AppDataStore. saveLoginData writes the session fields in one edit. The Flow getters and
 * isLoggedIn emit again on each store change, while the Sync variants suspend only for the current
 * snapshot. clear drops the session fields but keeps the channel values and the device user id, so
 * these survive a logout.
 */
package com.box.app.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.box.app.data.remote.model.LoginData
import com.box.app.data.remote.model.UserInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class TokenManager @Inject constructor(private val appDataStore: AppDataStore) {

    companion object {
        val TOKEN_KEY = stringPreferencesKey("key_token")
        val TOKEN_NAME_KEY = stringPreferencesKey("key_token_name")
        val USER_PK_ID_KEY = longPreferencesKey("key_user_pk_id")
        val USER_ID_KEY = stringPreferencesKey("key_user_id")
        val MOBILE_PHONE_KEY = stringPreferencesKey("key_mobile_phone")
        val CHANNEL_KEY = stringPreferencesKey("key_channel")
        val SUB_CHANNEL_ID_KEY = stringPreferencesKey("key_sub_channel_id")
        val DEVICE_USER_ID_KEY = longPreferencesKey("key_device_user_id")
    }

    fun getToken(): Flow<String?> = appDataStore.dataStore.data.map { it[TOKEN_KEY] }

    fun getTokenName(): Flow<String?> = appDataStore.dataStore.data.map { it[TOKEN_NAME_KEY] }

    /**
     * Yields null whenever the token is missing or empty. A login saved with a null token is
     * stored as "" and so reads as no user, while other absent fields fall back to "" or 0.
     */
    fun getUserInfo(): Flow<UserInfo?> = appDataStore.dataStore.data.map { prefs ->
        val token = prefs[TOKEN_KEY]
        if (token.isNullOrEmpty()) null
        else UserInfo(
            token = token,
            tokenName = prefs[TOKEN_NAME_KEY] ?: "",
            boxUserPkId = prefs[USER_PK_ID_KEY] ?: 0,
            boxUserId = prefs[USER_ID_KEY] ?: "",
            mobilePhone = prefs[MOBILE_PHONE_KEY] ?: ""
        )
    }

    /**
     * Uses the same null-or-empty test as getUserInfo, so the two always agree on whether a
     * session exists.
     */
    fun isLoggedIn(): Flow<Boolean> = getToken().map { !it.isNullOrEmpty() }

    /**
     * first() takes the value stored now and stops collecting, unlike getToken, which keeps
     * emitting.
     */
    suspend fun getTokenSync(): String? =
        appDataStore.dataStore.data.map { it[TOKEN_KEY] }.first()

    suspend fun getTokenNameSync(): String? =
        appDataStore.dataStore.data.map { it[TOKEN_NAME_KEY] }.first()

    /**
     * Null strings are stored as "" rather than left unset, so a previous session's values are
     * always overwritten in the same edit.
     */
    suspend fun saveLoginData(data: LoginData) {
        appDataStore.dataStore.edit { prefs ->
            prefs[TOKEN_KEY] = data.token ?: ""
            prefs[TOKEN_NAME_KEY] = data.tokenName ?: ""
            prefs[USER_PK_ID_KEY] = data.boxUserPkId
            prefs[USER_ID_KEY] = data.boxUserId ?: ""
            prefs[MOBILE_PHONE_KEY] = data.mobilePhone ?: ""
            prefs[CHANNEL_KEY] = data.channelId ?: ""
            prefs[SUB_CHANNEL_ID_KEY] = data.subChannelId ?: ""
        }
    }

    suspend fun clear() {
        // Only five keys are removed: CHANNEL_KEY and SUB_CHANNEL_ID_KEY also stay until the next
        // saveLoginData overwrites them.
        appDataStore.dataStore.edit { prefs ->
            prefs.remove(TOKEN_KEY)
            prefs.remove(TOKEN_NAME_KEY)
            prefs.remove(USER_PK_ID_KEY)
            prefs.remove(USER_ID_KEY)
            prefs.remove(MOBILE_PHONE_KEY)
            // 不清除 DEVICE_USER_ID_KEY
        }
    }

    /** 保存 deviceUserId */
    suspend fun saveDeviceUserId(deviceUserId: Long) {
        appDataStore.dataStore.edit { prefs ->
            prefs[DEVICE_USER_ID_KEY] = deviceUserId
        }
    }

    /** 同步读取 deviceUserId，无则返回 0 */
    suspend fun getDeviceUserIdSync(): Long =
        appDataStore.dataStore.data.map { it[DEVICE_USER_ID_KEY] ?: 0L }.first()
}
