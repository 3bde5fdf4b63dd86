/*
 * Keeps the user's my-page overview in memory as a StateFlow and persists it as JSON in
 * AppDataStore under one key. The constructor loads any cached JSON synchronously, and
 * restoreFromCacheIfNeeded is the suspend equivalent. The derived getters read the current value
 * and fall back to 0 or an empty string while no overview is held.
 */
package com.box.app.manager

import com.box.app.data.local.AppDataStore
import com.box.app.data.remote.model.MyPageOverviewVO
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class UserManager @Inject constructor(
    private val dataStore: AppDataStore
) {
    private val gson = Gson()
    private val overviewState = MutableStateFlow<MyPageOverviewVO?>(null)
    val overviewFlow: StateFlow<MyPageOverviewVO?> = overviewState.asStateFlow()

    /**
     * This runs the blocking getString on whichever thread first injects this singleton.
     */
    init {
        loadCachedOverview()
    }

    val overview: MyPageOverviewVO?
        get() = overviewState.value

    val todayCoinIncome: Long
        get() = overviewState.value?.todayCoinIncome ?: 0L

    val todayCashIncome: Double
        get() = overviewState.value?.todayCashIncome ?: 0.0

    val cumulativeIncome: Double
        get() = overviewState.value?.cumulativeIncome ?: 0.0

    /** 等级金币奖励加成百分比（服务端返回的是倍率，0.05 表示 5%） */
    val levelCoinRewardBonusPercent: Int
        get() = ((overviewState.value?.levelCoinRewardBonusRate ?: 0.0) * 100).toInt()

    val level: String
        get() = overviewState.value?.level.orEmpty()

    val nickname: String
        get() = overviewState.value?.nickname.orEmpty()

    val avatar: String
        get() = overviewState.value?.avatar.orEmpty()

    val wechatGroupQrUrl: String
        get() = overviewState.value?.wechatGroupQrUrl.orEmpty()

    val customerServiceUrl: String
        get() = overviewState.value?.customerService?.serviceUrl.orEmpty()

    /** 当前用户 ID（会员号）与昵称，发群消息时署名用 */
    fun getUserId(): String = overviewState.value?.memberId.orEmpty()

    fun getUserName(): String = nickname

    /**
     * Memory is updated before the write, so collectors see the new overview at once, even if
     * persisting it is slow.
     */
    suspend fun saveOverview(vo: MyPageOverviewVO) {
        overviewState.value = vo
        dataStore.putStringAsync(KEY_USER_OVERVIEW_JSON, gson.toJson(vo))
    }

    suspend fun restoreFromCacheIfNeeded() {
        // An overview already held in memory is newer than the cache, so it is never overwritten
        // here.
        if (overviewState.value != null) return
        val json = dataStore.getStringAsync(KEY_USER_OVERVIEW_JSON)
        if (json.isNullOrBlank()) return
        runCatching {
            gson.fromJson(json, MyPageOverviewVO::class.java)
        }.onSuccess {
            overviewState.value = it
        }.onFailure {
            // JSON that cannot be parsed is deleted, so later loads do not keep failing on it.
            dataStore.removeStringAsync(KEY_USER_OVERVIEW_JSON)
        }
    }

    fun loadCachedOverview() {
        // This does the same as restoreFromCacheIfNeeded, but through the blocking DataStore
        // calls.
        if (overviewState.value != null) return
        val json = dataStore.getString(KEY_USER_OVERVIEW_JSON) ?: return
        if (json.isBlank()) return
        runCatching {
            gson.fromJson(json, MyPageOverviewVO::class.java)
        }.onSuccess {
            overviewState.value = it
        }.onFailure {
            dataStore.removeString(KEY_USER_OVERVIEW_JSON)
        }
    }

    /**
     * Both memory and disk are cleared, so a later restore finds nothing and getters return their
     * defaults.
     */
    suspend fun clearCache() {
        overviewState.value = null
        dataStore.removeStringAsync(KEY_USER_OVERVIEW_JSON)
    }

    companion object {
        private const val KEY_USER_OVERVIEW_JSON = "key_user_overview_json"
    }
}
