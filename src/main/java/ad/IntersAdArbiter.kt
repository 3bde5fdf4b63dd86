/*
 * Lets only one interstitial type hold the ad slot at a time. request claims the free slot and
 * starts a 10-second timer; onShown marks the holder as shown and cancels that timer. onClosed or
 * reset frees the slot. The timer frees a slot whose ad never showed, and a shown ad keeps the
 * slot until it is closed. Only the type is stored, so two instances of the same type count as one
 * holder.
 */
package ad

import com.box.app.utils.Logger
import com.box.app.utils.MainThreadHelper

/**
 * 插屏广告实例占位仲裁器。
 *
 * 用于在多个插屏实例尝试展示时，确保同一时刻只有一个实例处于“占位”状态，
 * 避免并发播放和资源争用。
 */
object IntersAdArbiter {

    private const val logTag = "IntersAdArbiter"

    /** 防悬空兜底超时时长（毫秒） */
    private const val timeoutMs = 10_000L

    /** 当前占位的实例类型（不存储实例，仅记录类型） */
    @Volatile
    private var occupant: com.box.app.ad.IntersAdType? = null

    /** 标记当前占位是否已经“展示出来”（退出兜底的依据） */
    @Volatile
    private var shown = false

    /**
     * Being one fixed instance lets removeCallbacks cancel the timer that request posted.
     */
    private val releaseRunnable = Runnable { releaseOnTimeout() }

    private fun releaseOnTimeout() {
        // The shown flag is checked again when the timer fires, so the slot is not taken from an
        // ad that is already on screen.
        if (!shown) {
            Logger.log(logTag, "releaseRunnable -> 插屏加载超时未展示，释放占位: ${occupant?.desc}")
            release()
        }
    }

    /** 释放占位（内部使用） */
    fun release() {
        // Cancels any pending timeout before clearing, so an old timer cannot later free a slot
        // that a new holder has claimed.
        MainThreadHelper.mainHandler.removeCallbacks(releaseRunnable)
        occupant = null
        shown = false
    }

    /**
     * 获取当前占位的实例类型。
     */
    fun getOccupant(): com.box.app.ad.IntersAdType? = occupant

    /**
     * 插屏关闭回调时调用。
     * 如果当前占位者就是自己，则释放占位；否则忽略。
     */
    fun onClosed(type: com.box.app.ad.IntersAdType) {
        // Only the holder's own close frees the slot; a close from another type leaves it held.
        if (occupant == type) {
            Logger.log(logTag, "onClosed -> 释放占位：【${type.desc}】")
            release()
        } else {
            Logger.log(logTag, "onClosed -> 【${type.desc}】与当前占位【${occupant?.desc}】不一致，忽略")
        }
    }

    /**
     * 插屏实际展示回调时调用。
     * 确认占位并移除超时兜底。
     */
    fun onShown(type: com.box.app.ad.IntersAdType) {
        // A shown ad is given the slot even when another type held it, and this is only logged.
        if (occupant != null && occupant != type) {
            Logger.log(logTag, "onShown -> 警告：当前占位为【${occupant?.desc}】，但【${type.desc}】已展示")
        }
        occupant = type
        shown = true
        MainThreadHelper.mainHandler.removeCallbacks(releaseRunnable)
        Logger.log(logTag, "onShown -> 【${type.desc}】展示中")
    }

    /**
     * 申请占位。若无人占用则授予并启动超时兜底；若被占用则拒绝。
     * @return true 表示允许继续请求/播放；false 表示被拒绝，应丢弃本次请求或回退普通逻辑。
     */
    fun request(type: com.box.app.ad.IntersAdType): Boolean {
        val current = occupant
        // Any holder leads to a refusal; priority appears only in the log and is never compared.
        if (current != null) {
            Logger.log(logTag, "request -> 拒绝【${type.desc}】：当前已被【${current.desc}】占用（优先级 ${current.priority} vs ${type.priority}）")
            return false
        }
        occupant = type
        shown = false
        // If onShown does not come within 10 000 ms, releaseOnTimeout frees the slot.
        MainThreadHelper.mainHandler.postDelayed(releaseRunnable, timeoutMs)
        Logger.log(logTag, "request -> 占位成功：【${type.desc}】priority=${type.priority}")
        return true
    }

    /** 强制重置占位（外层兜底） */
    fun reset() {
        // The log only appears when something was held, but release runs in every case and also
        // cancels the timer.
        if (occupant != null) {
            Logger.log(logTag, "reset -> 强制释放：【${occupant?.desc}】")
        }
        release()
    }
}
