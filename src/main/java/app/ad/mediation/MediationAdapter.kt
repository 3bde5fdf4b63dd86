package app.ad.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.zx.ad.ADConfig
import com.zx.ad.banner.BannerManager
import com.zx.ad.feed.FeedAdGlobalManager
import com.zx.ad.feed.FeedAdManager

import config.AdConfig
import callback.BannerAdCallback
import callback.FeedCallback
import callback.InitCallback
import callback.IntersAdCallback
import callback.RewardAdListener2
import callback.SplashAdListener

/**
 * 广告提供者实现
 * 直接调用 com.zx.ad 中的各个广告管理器
 */
class MediationAdapter : AdProvider {

    override fun initSdk(context: Context, config: AdConfig, callback: InitCallback) {
        // These arguments are positional, so their order must match ADConfig's parameter order.
        val innerConfig = ADConfig(
            config.mediationConfig().appId(),
            config.mediationConfig().interstitialAdId(),
            config.mediationConfig().feedAdId(),
            config.mediationConfig().rewardAdId(),
            config.mediationConfig().splashAdId(),
            config.mediationConfig().bannerAdId(),
            config.mediationConfig().appName()
        )

        try {
            // Success is reported only from this completion lambda. The catch sees only exceptions
            // thrown while this call runs and reports them as code -1 with the exception message,
            // which may be null.
            com.zx.ad.ADManager.initMediationAdSdk(context, innerConfig) {
                notifyInitSuccess(callback)
            }
        } catch (e: Exception) {
            callback.onAdInitFailed(-1, e.message)
        }
    }

    /**
     * 通知初始化成功
     */
    private fun notifyInitSuccess(callback: InitCallback) {
        callback.onAdInitSuccess()
    }

    override fun loadInterstitialAd(activity: Activity) {
        // Load and show both go through getInstance(), and show does not call load itself.
        com.zx.ad.InterstitialAdManager.getInstance().load(activity)
    }

    override fun showInterstitialAd(activity: Activity, listener: IntersAdCallback) {
        // A fresh adapter wraps the caller's listener on every show call.
        val innerListener = InterstitialListenerAdapter(listener)
        com.zx.ad.InterstitialAdManager.getInstance().show(activity, innerListener)
    }

    override fun loadFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback) {
        val innerListener = FeedListenerAdapter(listener)
        // No reference to the manager is kept; constructing it is the only call made here.
        FeedAdManager(activity, container, innerListener)
    }

    override fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback) {
        val innerListener = FeedGlobalListenerAdapter(listener)
        // Unlike loadFeedAd, this goes through a static show call, yet it forwards the same
        // FeedCallback events.
        FeedAdGlobalManager.show(activity, container, innerListener)
    }

    override fun showBannerAd(activity: Activity, container: ViewGroup, listener: BannerAdCallback) {
        val innerListener = BannerListenerAdapter(listener)
        // As with the feed manager, no reference is kept after construction.
        BannerManager(activity, container, innerListener)
    }

    override fun loadRewardAd(activity: Activity) {
        com.zx.ad.RewardAdManager.getInstance().load(activity)
    }

    override fun showRewardAd(activity: Activity, listener: RewardAdListener2, token: String?) {
        val innerListener = RewardListenerAdapter(listener)
        com.zx.ad.RewardAdManager.getInstance().show(activity, innerListener)
    }

    override fun showSplashAd(activity: Activity, container: ViewGroup, timeout: Int, listener: SplashAdListener) {
        // A new SplashAdManager is created for each call, so each carries that call's timeout.
        com.zx.ad.SplashAdManager(timeout).show(activity, container, SplashListenerAdapter(listener))
    }

    /**
     * 开屏广告监听器适配器
     */
    class SplashListenerAdapter(private val listener: SplashAdListener) : com.zx.ad.SplashAdManager.SplashADLoadStatusListener {
        /**
         * Show failure passes a code plus converted ecpm info, while load and render failures (c,
         * e) pass only a message.
         */
        override fun a(errorCode: Int, adsInfo: com.zx.ad.EcpmInfo) {
            listener.onSplashAdShowFail(errorCode, EcpmInfoConverter.convert(adsInfo))
        }

        override fun b(adsInfo: com.zx.ad.EcpmInfo) {
            listener.onSplashAdShow(EcpmInfoConverter.convert(adsInfo))
        }

        override fun c(errMsg: String) {
            listener.onSplashLoadFail(errMsg)
        }

        override fun d(adsInfo: com.zx.ad.EcpmInfo) {
            listener.onSplashAdClose(EcpmInfoConverter.convert(adsInfo))
        }

        override fun e(errMsg: String) {
            listener.onSplashRenderFail(errMsg)
        }

        override fun f(adsInfo: com.zx.ad.EcpmInfo) {
            listener.onSplashAdClick(EcpmInfoConverter.convert(adsInfo))
        }
    }

    /**
     * 插屏广告监听器适配器
     */
    class InterstitialListenerAdapter(private val listener: IntersAdCallback) : com.zx.ad.InterstitialAdManager.InterstitialAdListener {
        override fun a(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClose(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun b(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdShow(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun c(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClick(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun d(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdShowFail(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun e(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdVideoComplete(EcpmInfoConverter.convert(adsInfo), error)
        }
    }

    /**
     * 信息流广告监听器适配器
     */
    class FeedListenerAdapter(private val listener: FeedCallback) : com.zx.ad.feed.FeedAdShowListener {
        /**
         * Here b forwards show and c forwards close. FeedGlobalListenerAdapter uses the same
         * mapping.
         */
        override fun a(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClick(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun b(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdShow(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun c(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClose(EcpmInfoConverter.convert(adsInfo), error)
        }
    }

    /**
     * 信息流全局广告监听器适配器
     */
    class FeedGlobalListenerAdapter(private val listener: FeedCallback) : com.zx.ad.feed.FeedAdShowListener {
        override fun a(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClick(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun b(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdShow(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun c(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClose(EcpmInfoConverter.convert(adsInfo), error)
        }
    }

    /**
     * banner 广告监听器适配器
     */
    class BannerListenerAdapter(private val listener: BannerAdCallback) : com.zx.ad.banner.BannerAdShowListener {
        /**
         * In this adapter b forwards close and c forwards show, the reverse of the feed adapters.
         * Check each interface's letters on their own rather than copying a mapping across.
         */
        override fun a(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClick(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun b(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClose(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun c(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdShow(EcpmInfoConverter.convert(adsInfo), error)
        }
    }

    /**
     * 激励视频广告监听器适配器
     */
    class RewardListenerAdapter(private val listener: RewardAdListener2) : com.zx.ad.RewardAdManager.RewardADShowListener {
        /**
         * Only b carries an error code and message without ecpm info. Every other callback
         * converts its EcpmInfo before forwarding, and f forwards nothing.
         */
        override fun a(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClose(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun b(errorCode: Int, error: String) {
            listener.onAdLoadError(errorCode, error)
        }

        override fun c(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdShow(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun d(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onAdClick(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun e(adsInfo: com.zx.ad.EcpmInfo, error: String?, isForce: Boolean, errorCode: Int, channelMsg: Bundle?) {
            listener.onRewardVerify(EcpmInfoConverter.convert(adsInfo), error, isForce, errorCode, channelMsg)
        }

        override fun f(adsInfo: com.zx.ad.EcpmInfo, taskId: String?, isSucceed: Boolean, errorCode: Int, errorMsg: String?, reqCount: Int, userId: String?) {
            // 该回调不向上层转发
        }

        override fun g(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onVideoError(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun h(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onVideoComplete(EcpmInfoConverter.convert(adsInfo), error)
        }

        override fun i(adsInfo: com.zx.ad.EcpmInfo, error: String?) {
            listener.onSkippedVideo(EcpmInfoConverter.convert(adsInfo), error)
        }
    }
}
