/*
 * Extends VideoAdListener with reward-ad callbacks for load, expose, click, reward, close and
 * error, and each of them does nothing by default.
 */
package com.zj.ada.ys.biz.loader

import androidx.annotation.Keep

@Keep
interface RewardAdListener : VideoAdListener {

    /**
     * 广告展示
     */
    fun onADExpose() {}

    /**
     * 广告加载完成。可以展示的时候展示广告
     */
    fun onADLoad() {}

    /**
     * 广告点击
     */
    fun onADClick() {}

    /**
     * 广告奖励
     */
    fun onReward(rewardInfo: String?) {}

    /**
     * 广告关闭
     */
    fun onADClose(rewardInfo: String?) {}

    /**
     * 广告错误
     */
    fun onError(code: Int, errorMsg: String) {}

    /**
     * Each of these five video overrides calls only its VideoAdListener version, so behavior stays
     * the same until an implementer overrides it.
     */
    override fun onVideoComplete() {
        super.onVideoComplete()
    }

    override fun onVideoFailed(code: Int, errorMsg: String) {
        super.onVideoFailed(code, errorMsg)
    }

    override fun onVideoProgress(cur: Long, total: Long) {
        super.onVideoProgress(cur, total)
    }

    override fun onVideoSkip() {
        super.onVideoSkip()
    }

    override fun onVideoStart() {
        super.onVideoStart()
    }

    fun onDeeplinkCallback(status: Boolean) {}
}
