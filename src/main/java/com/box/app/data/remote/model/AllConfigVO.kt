package com.box.app.data.remote.model

/**
 * 全量配置响应
 */
data class AllConfigVO(
    val sys: SystemInfoVO = SystemInfoVO(),
    val advertisement: AdvertisementApiVO = AdvertisementApiVO(),
    val dailyAdLimit: Int = 0,
    val todayAdCount: Int = 0,
    val adLimitReached: Boolean = false,
    val productUrl: String = ""
)
