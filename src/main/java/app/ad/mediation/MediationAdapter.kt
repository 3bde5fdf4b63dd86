/*
 * Bridges the app's AdProvider contract to the com.quatetia.takuad ad managers and the com.zx.ad
 * initialisation entry point. initSdk packs the configured ad unit ids and the app label into an
 * ADConfig and starts the mediation SDK, and each load or show method then hands off to one
 * manager per ad format. Every show path wraps the caller's callback in a nested adapter that
 * converts the SDK's EcpmInfo through EcpmConverter.convert and renames events where the two
 * interfaces differ. The class itself has no fields, so it keeps no state between calls.
 */
package app.ad.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.zx.ad.ADConfig
import com.quatetia.takuad.BannerAdManager
import com.quatetia.takuad.EcpmInfo
import com.quatetia.takuad.FeedAdManager
import com.quatetia.takuad.GlobalFeedManager
import com.quatetia.takuad.IntersAdManager
import com.quatetia.takuad.RewardAdManager
import com.quatetia.takuad.SplashAdManager

import adconfig.AdConfig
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
        // The arguments are positional, so their order (app id, interstitial, feed, reward,
        // splash, banner, app name) must match ADConfig's parameter order; the last one is the
        // app's display label from the package manager, turned from CharSequence into String.
        val innerConfig = ADConfig(
            config.ids.appId,
            config.ids.interstitialAdId,
            config.ids.feedAdId,
            config.ids.rewardAdId,
            config.ids.splashAdId,
            config.ids.bannerAdId,
            context.applicationInfo.loadLabel(context.packageManager).toString()
        )

        try {
            // Success is reported from the lambda handed to initMediationAdSdk, so onAdInitSuccess
            // fires whenever the SDK invokes it rather than when this call returns; if it is never
            // invoked and nothing is thrown, the caller gets no callback at all.
            com.zx.ad.ADManager.initMediationAdSdk(context, innerConfig) {
                notifyInitSuccess(callback)
            }
        } catch (e: Exception) {
            // Only exceptions thrown during the initMediationAdSdk call itself land here; they are
            // reported with the fixed code -1 and the exception's message, which may be null.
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
        // Loading takes no listener, so this class reports interstitial events only through the
        // listener given to showInterstitialAd.
        IntersAdManager.load(activity)
    }

    override fun showInterstitialAd(activity: Activity, listener: IntersAdCallback) {
        // A fresh wrapper is built for each show, so each call's events reach the listener passed
        // with that call.
        val innerListener = InterstitialListenerAdapter(listener)
        IntersAdManager.show(activity, innerListener)
    }

    override fun loadFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback) {
        val innerListener = FeedListenerAdapter(listener)
        // The manager is constructed with the container and wrapped listener, and no reference is
        // kept, so this class cannot reach that instance afterwards.
        FeedAdManager(activity, container, innerListener)
    }

    override fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback) {
        val innerListener = FeedGlobalListenerAdapter(listener)
        // Unlike loadFeedAd, this goes through the GlobalFeedManager object with just the
        // container and listener; its wrapper implements the same FeedAdManager.FeedAdShowListener
        // interface.
        GlobalFeedManager.showAd(container, innerListener)
    }

    override fun showBannerAd(activity: Activity, container: ViewGroup, listener: BannerAdCallback) {
        val innerListener = BannerListenerAdapter(listener)
        // As with loadFeedAd, a banner manager is created per call and not stored.
        BannerAdManager(activity, container, innerListener)
    }

    override fun loadRewardAd(activity: Activity) {
        // Same split as interstitials: preloading takes no listener, and reward events reach the
        // caller here only via showRewardAd's listener.
        RewardAdManager.load(activity)
    }

    override fun showRewardAd(activity: Activity, listener: RewardAdListener2, token: String?) {
        val innerListener = RewardListenerAdapter(listener)
        RewardAdManager.show(activity, innerListener)
    }

    override fun showSplashAd(activity: Activity, container: ViewGroup, timeout: Int, listener: SplashAdListener) {
        // A new SplashAdManager is built on every call with the caller's timeout passed through
        // unchanged.
        SplashAdManager(timeout).show(activity, container, SplashListenerAdapter(listener))
    }

    /**
     * 开屏广告监听器适配器
     */
    class SplashListenerAdapter(private val listener: SplashAdListener) : SplashAdManager.SplashADLoadStatusListener {
        /**
         * Close passes a code plus converted ecpm info, while load and show failures (loadFail,
         * showFail) pass only a message.
         */
        override fun adClose(errorCode: Int, adsInfo: EcpmInfo) {
            listener.onAdClose(errorCode, EcpmConverter.convert(adsInfo))
        }

        override fun clickAd(adsInfo: EcpmInfo) {
            listener.onAdClick(EcpmConverter.convert(adsInfo))
        }

        override fun loadFail(errMsg: String) {
            listener.onLoadError(errMsg)
        }

        override fun loadSuccess(adsInfo: EcpmInfo) {
            listener.onAdLoaded(EcpmConverter.convert(adsInfo))
        }

        override fun showFail(errMsg: String) {
            listener.onShowError(errMsg)
        }

        /**
         * showSuccess maps to onShowSuccess and loadSuccess to onAdLoaded, so loading and actual
         * display stay separate events for the app listener.
         */
        override fun showSuccess(adsInfo: EcpmInfo) {
            listener.onShowSuccess(EcpmConverter.convert(adsInfo))
        }
    }

    /**
     * 插屏广告监听器适配器
     */
    class InterstitialListenerAdapter(private val listener: IntersAdCallback) : IntersAdManager.InterstitialAdListener {
        override fun onAdClose(adsInfo: EcpmInfo, error: String?) {
            // Each interstitial event converts its EcpmInfo afresh and passes the nullable error
            // string along untouched.
            listener.onAdClose(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdShow(adsInfo: EcpmInfo, error: String?) {
            listener.onAdShow(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdVideoBarClick(adsInfo: EcpmInfo, error: String?) {
            // The SDK's video bar click is forwarded as the app's generic onAdClick.
            listener.onAdClick(EcpmConverter.convert(adsInfo), error)
        }

        override fun onSkippedVideo(adsInfo: EcpmInfo, error: String?) {
            listener.onSkippedVideo(EcpmConverter.convert(adsInfo), error)
        }

        override fun onVideoComplete(adsInfo: EcpmInfo, error: String?) {
            listener.onVideoComplete(EcpmConverter.convert(adsInfo), error)
        }
    }

    /**
     * 信息流广告监听器适配器
     */
    class FeedListenerAdapter(private val listener: FeedCallback) : FeedAdManager.FeedAdShowListener {
        /**
         * onAdShow forwards show and onClose forwards close. FeedGlobalListenerAdapter uses the
         * same mapping.
         */
        override fun onAdClick(adsInfo: EcpmInfo, error: String?) {
            listener.onAdClick(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdShow(adsInfo: EcpmInfo, error: String?) {
            listener.onAdShow(EcpmConverter.convert(adsInfo), error)
        }

        override fun onClose(adsInfo: EcpmInfo, error: String?) {
            listener.onAdClose(EcpmConverter.convert(adsInfo), error)
        }
    }

    /**
     * 信息流全局广告监听器适配器
     */
    class FeedGlobalListenerAdapter(private val listener: FeedCallback) : FeedAdManager.FeedAdShowListener {
        override fun onAdClick(adsInfo: EcpmInfo, error: String?) {
            // Same three events and the same mapping as FeedListenerAdapter; the two classes
            // differ only in which manager receives them.
            listener.onAdClick(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdShow(adsInfo: EcpmInfo, error: String?) {
            listener.onAdShow(EcpmConverter.convert(adsInfo), error)
        }

        override fun onClose(adsInfo: EcpmInfo, error: String?) {
            listener.onAdClose(EcpmConverter.convert(adsInfo), error)
        }
    }

    /**
     * banner 广告监听器适配器
     */
    class BannerListenerAdapter(private val listener: BannerAdCallback) : BannerAdManager.BannerAdShowListener {
        /**
         * In this adapter onAdClose forwards close and onAdShow forwards show, while the feed
         * adapters close through onClose. Check each interface's methods on their own rather than
         * copying a mapping across.
         */
        override fun onAdClick(adsInfo: EcpmInfo, error: String?) {
            listener.onAdClick(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdClose(adsInfo: EcpmInfo, error: String?) {
            listener.onAdClose(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdShow(adsInfo: EcpmInfo, error: String?) {
            listener.onAdShow(EcpmConverter.convert(adsInfo), error)
        }
    }

    /**
     * 激励视频广告监听器适配器
     */
    class RewardListenerAdapter(private val listener: RewardAdListener2) : RewardAdManager.RewardADShowListener {
        /**
         * Only onAdLoadError carries an error code and message without ecpm info. Every other
         * callback converts its EcpmInfo before forwarding, and onRewardVerify forwards nothing.
         */
        override fun onAdClose(adsInfo: EcpmInfo, error: String?) {
            listener.onAdClose(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdLoadError(errorCode: Int, error: String) {
            listener.onAdLoadError(errorCode, error)
        }

        override fun onAdShow(adsInfo: EcpmInfo, error: String?) {
            listener.onAdShow(EcpmConverter.convert(adsInfo), error)
        }

        override fun onAdVideoBarClick(adsInfo: EcpmInfo, error: String?) {
            listener.onAdClick(EcpmConverter.convert(adsInfo), error)
        }

        override fun onRewardArrived(adsInfo: EcpmInfo, error: String?, isForce: Boolean, errorCode: Int, channelMsg: Bundle?) {
            // The error string, isForce flag, error code and nullable channel Bundle are all
            // forwarded in order to onReward, with only the ecpm info converted.
            listener.onReward(EcpmConverter.convert(adsInfo), error, isForce, errorCode, channelMsg)
        }

        override fun onRewardVerify(adsInfo: EcpmInfo, taskId: String?, isSucceed: Boolean, errorCode: Int, errorMsg: String?, reqCount: Int, userId: String?) {
            // 该回调不向上层转发
        }

        override fun onSkippedVideo(adsInfo: EcpmInfo, error: String?) {
            listener.onSkippedVideo(EcpmConverter.convert(adsInfo), error)
        }

        override fun onVideoComplete(adsInfo: EcpmInfo, error: String?) {
            listener.onVideoComplete(EcpmConverter.convert(adsInfo), error)
        }

        override fun onVideoError(adsInfo: EcpmInfo, error: String?) {
            listener.onVideoError(EcpmConverter.convert(adsInfo), error)
        }
    }
}
