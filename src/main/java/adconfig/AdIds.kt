package adconfig

/**
 * 各广告位 ID
 */
data class AdIds(
    val appId: String,
    val appKey: String,
    val rewardAdId: String,
    val interstitialAdId: String,
    val feedAdId: String,
    val bannerAdId: String,
    val splashAdId: String,
    val csjSplashAdId: String
)
