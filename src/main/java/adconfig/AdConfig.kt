package adconfig

/**
 * 广告 SDK 初始化配置
 */
data class AdConfig(
    val platform: AdProvider,
    val ids: AdIds
)
