package com.box.app.manager

import com.box.app.utils.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 每日广告上限状态管理（全局单例）
 *
 * 管理广告上限 count/limit 及达到状态（reached），以及兜底商品链接。
 * limit 和 count 由 applyConfiguration 写入。
 *
 * 达到条件（reached）：
 * - serverReached != null 时，直接使用服务端返回值
 * - serverReached == null（字段缺省）时，由 limit>0 && count>=limit 推断兜底
 *
 * 数据来源：
 * - applyConfiguration：来自服务端响应，统一写入 limit/count/reached 与兜底链接
 * - onServerResponse：业务接口仅携带上限字段时用于统一刷新
 */
object DailyAdLimitManager {

    const val TAG = "DailyAdLimitManager"

    @Volatile
    var limit: Int = 0
        private set

    @Volatile
    var count: Int = 0
        private set

    /**
     * 服务端返回的 reached 原始值，null 表示当次响应未携带该字段。
     * 供 refreshReached() 优先使用，避免服务端显式下发 false 时被本地推导覆盖。
     */
    private var serverReached: Boolean? = null

    private val reachedState = MutableStateFlow(false)
    val reached: StateFlow<Boolean> = reachedState.asStateFlow()

    @Volatile
    var productUrl: String = ""
        private set

    fun isReached(): Boolean = reachedState.value

    fun refreshReached(source: String) {
        // An explicit server value wins even when false. For example, limit=10, count=12,
        // serverReached=false gives reached=false.
        val new: Boolean = if (serverReached != null) {
            serverReached!!
        } else {
            // Only used when the server flag is absent; limit=0 means it never counts as reached.
            limit > 0 && count >= limit
        }
        // Emits and logs only on an actual change.
        if (reachedState.value != new) {
            reachedState.value = new
            Logger.log(TAG, "广告上限状态变更 -> reached=$new (source=$source, serverReached=$serverReached, count=$count, limit=$limit)")
        }
    }

    /**
     * productUrl is left untouched, so the last fallback link survives a reset.
     */
    fun reset() {
        limit = 0
        count = 0
        serverReached = null
        reachedState.value = false
        Logger.log(TAG, "reset")
    }

    /**
     * 来自 getAllConfiguration 接口的初始化。
     * 一次性写入 limit/count、服务端 reached 标记，统一刷新 reached，并缓存兜底链接。
     *
     * @param newLimit 每日广告上限
     * @param newCount 今日已观看广告次数
     * @param newServerReached 接口返回的上限标记
     * @param newProductUrl 兜底商品链接（空字符串会跳过覆盖）
     */
    fun applyConfiguration(newLimit: Int, newCount: Int, newServerReached: Boolean, newProductUrl: String) {
        this.limit = newLimit
        this.count = newCount
        // This always stores a non-null flag, so local inference stays unused until reset.
        this.serverReached = newServerReached
        if (newProductUrl.isNotBlank()) productUrl = newProductUrl
        refreshReached("getAllConfiguration")
    }

    /**
     * 业务接口响应时调用，统一刷新 reached。
     *
     * @param serverReachedResponse 服务端响应的上限标记（null 表示接口未返回该字段）
     * @param productUrlResponse 服务端响应的兜底链接（空字符串/null 表示不更新）
     */
    fun onServerResponse(serverReachedResponse: Boolean?, productUrlResponse: String? = null) {
        // Null keeps the previous server flag; count and limit are not changed here.
        if (serverReachedResponse != null && serverReachedResponse != serverReached) {
            serverReached = serverReachedResponse
        }
        if (!productUrlResponse.isNullOrBlank()) productUrl = productUrlResponse

        refreshReached("业务接口")
    }
}
