/*
 * Brings the ad SDK up on demand. ensureAdSdkInitialized runs the callback at once when the SDK
 * reports itself initialized. Otherwise it first copies any ad IDs from the system configuration
 * into AdPlatformConfig and then calls initAdSdk. initAdSdk reads every ID back out of
 * AdPlatformConfig, so an override must be stored before it runs. InitCallback sets the app-wide
 * success flag and runs the caller's callback only when the SDK reports success; after an init
 * error or an exception thrown by init, the callback is never called.
 */
package ad

import adconfig.AdConfig
import adconfig.AdIds
import adconfig.AdProvider
import adlistener.AdInitListener
import adsdk.EarnIntent
import com.box.app.App
import com.box.app.common.AdConfigManager
import com.box.app.utils.Logger

/**
 * 广告 SDK 初始化工具
 */
object AdInitializer {

    /**
     * 确保广告SDK已初始化（兜底方法）
     * 如果广告SDK未初始化，则初始化后再调用回调
     * 如果广告SDK已初始化，则直接调用回调
     *
     * @param callback 广告SDK初始化完成后的回调
     */
    fun ensureAdSdkInitialized(callback: () -> Unit = {}) {
        // On the initialized path the callback runs synchronously here; on the other path it runs
        // only once the SDK reports success, so work placed after this call does not wait for it.
        if (EarnIntent.isAdSdkInitialized()) {
            callback()
        } else {
            Logger.debug("ADSDK init", "ensureAdSdkInitialized -> 兜底初始化（进程重启后）")
            // 系统配置中存在自定义广告ID时，先以其覆盖默认配置
            AdConfigManager.getSystemInfo()?.ad?.let { adInfo ->
                if (!adInfo.appId.isNullOrEmpty()) {
                    // An empty appId leaves the defaults in place; otherwise this record replaces
                    // them as a whole. csjSplashAdId is set to empty here, but getCsjSplashAdId
                    // never reads the override.
                    AdPlatformConfig.updateConfig(
                        AdPlatformConfig.PlatformAdConfig(
                            appId = adInfo.appId ?: "",
                            insertAdId = adInfo.interstitialId,
                            rewardPlacementID = adInfo.rewardId,
                            feedPlacementID = adInfo.feedId,
                            splashAdId = adInfo.splashId,
                            bannerAdId = adInfo.bannerId,
                            appKey = adInfo.takuKey,
                            csjSplashAdId = ""
                        )
                    )
                }
            }
            initAdSdk(callback)
        }
    }

    /**
     * 初始化广告SDK
     * @param callback 初始化成功后的回调
     */
    fun initAdSdk(callback: () -> Unit) {
        Logger.debug("ADSDK init", "initADSDK -> ${System.currentTimeMillis()}")
        val adConfig = AdConfig(
            platform = AdProvider.DEFAULT,
            ids = AdIds(
                appId = AdPlatformConfig.getAppId(),
                appKey = AdPlatformConfig.getAppKey(),
                rewardAdId = AdPlatformConfig.getRewardAdId(),
                interstitialAdId = AdPlatformConfig.getInterstitialAdId(),
                feedAdId = AdPlatformConfig.getFeedAdId(),
                bannerAdId = AdPlatformConfig.getBannerAdId(),
                splashAdId = AdPlatformConfig.getSplashAdId(),
                csjSplashAdId = AdPlatformConfig.getCsjSplashAdId()
            )
        )
        try {
            // Init failures are only logged and the callback is not invoked, so the work passed to
            // ensureAdSdkInitialized is dropped.
            EarnIntent.init(App.instance, AdProvider.DEFAULT, adConfig, InitCallback(callback))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("init exception: ${e.message}  ${System.currentTimeMillis()}")
        }
    }

    /**
     * 广告SDK 初始化回调逻辑
     * @param callback 初始化成功后的回调
     */
    private class InitCallback(
        private val callback: () -> Unit
    ) : AdInitListener {
        override fun onAdInitSuccess() {
            Logger.error("init success  ${System.currentTimeMillis()}")
            // Set before invoking the callback, so code run from the callback sees the flag as
            // true.
            App.instance.initAdSdkSuccess = true
            callback.invoke()
        }

        override fun onInitError(code: Int, message: String) {
            Logger.error("init error($code): $message  ${System.currentTimeMillis()}")
        }

    }
}
