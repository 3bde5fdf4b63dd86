/*
 * Holds the ad IDs that initAdSdk hands to the SDK: built-in defaults plus one optional override
 * record. Each getter returns the override's field when an override is set and the default's field
 * otherwise. The choice is made per record, not per field.
 */
package ad

/**
 * 广告平台配置类
 * 集中管理广告配置
 */
object AdPlatformConfig {

    /**
     * 广告ID配置数据类
     */
    data class PlatformAdConfig(
        val appId: String,
        val insertAdId: String,
        val rewardPlacementID: String,
        val feedPlacementID: String,
        val splashAdId: String,          // 开屏广告ID
        val bannerAdId: String,          // Banner广告ID
        val appKey: String,
        val csjSplashAdId: String        // CSJ开屏广告ID
    )

    /**
     * 默认广告配置
     */
    val defaultConfig: PlatformAdConfig = PlatformAdConfig(
        appId = "YOUR_APP_ID",
        insertAdId = "YOUR_INTERSTITIAL_AD_ID",
        rewardPlacementID = "YOUR_REWARD_AD_ID",
        feedPlacementID = "YOUR_FEED_AD_ID",
        splashAdId = "YOUR_SPLASH_AD_ID",
        bannerAdId = "YOUR_BANNER_AD_ID",
        appKey = "YOUR_APP_KEY",
        csjSplashAdId = ""
    )

    /**
     * 兜底广告配置
     */
    val fallbackConfig: PlatformAdConfig = PlatformAdConfig(
        appId = "YOUR_FALLBACK_APP_ID",
        insertAdId = "YOUR_FALLBACK_INTERSTITIAL_AD_ID",
        rewardPlacementID = "YOUR_FALLBACK_REWARD_AD_ID",
        feedPlacementID = "YOUR_FALLBACK_FEED_AD_ID",
        splashAdId = "YOUR_FALLBACK_SPLASH_AD_ID",
        bannerAdId = "YOUR_FALLBACK_BANNER_AD_ID",
        appKey = "",
        csjSplashAdId = "YOUR_CSJ_SPLASH_AD_ID" // CSJ开屏广告ID
    )

    /**
     * 自定义广告配置，设置后优先于默认配置
     */
    private var overrideConfig: PlatformAdConfig? = null

    /**
     * Replaces any earlier override as a whole. Until this is called, every getter returns
     * defaultConfig values. Since every field is non-null, an override whose bannerAdId is empty
     * makes getBannerAdId return that empty value rather than the default.
     */
    fun updateConfig(ad: PlatformAdConfig) {
        overrideConfig = ad
    }

    fun getAppId(): String =
        overrideConfig?.appId ?: defaultConfig.appId

    fun getInterstitialAdId(): String =
        overrideConfig?.insertAdId ?: defaultConfig.insertAdId

    fun getRewardAdId(): String =
        overrideConfig?.rewardPlacementID ?: defaultConfig.rewardPlacementID

    fun getFeedAdId(): String =
        overrideConfig?.feedPlacementID ?: defaultConfig.feedPlacementID

    fun getSplashAdId(): String =
        overrideConfig?.splashAdId ?: defaultConfig.splashAdId

    fun getBannerAdId(): String =
        overrideConfig?.bannerAdId ?: defaultConfig.bannerAdId

    fun getAppKey(): String =
        overrideConfig?.appKey ?: defaultConfig.appKey

    /**
     * Reads only defaultConfig, so a value given through updateConfig is never returned here.
     */
    fun getCsjSplashAdId(): String =
        defaultConfig.csjSplashAdId
}
