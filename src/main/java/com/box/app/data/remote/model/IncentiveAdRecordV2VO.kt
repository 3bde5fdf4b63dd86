package com.box.app.data.remote.model

/**
 * Create V2 激励广告记录返回数据
 */
data class IncentiveAdRecordV2VO(
    val isRiskControlled: Boolean? = null,
    val adAllowed: Boolean? = null,
    val created: Boolean? = null,
    val adLimitReached: Boolean? = null,
    val productUrl: String? = null,
) {
    /**
     * 是否允许播放激励广告
     */
    val canPlayAd: Boolean
        get() = isRiskControlled != true && adLimitReached != true && adAllowed != false
}
