package com.quatetia.takuad.config

/**
 * Taku SDK 配置：应用 id、各广告位 id 与 appKey
 */
data class SdkConfig(
    val appId: String?,
    val rewardId: String?,
    val insertId: String?,
    val feedId: String?,
    val bannerId: String?,
    val splashId: String?,
    val appKey: String?
)
