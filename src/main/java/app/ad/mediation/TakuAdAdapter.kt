/*
 * Adapts the app's ad-provider interface onto the com.quatetia.takuad SDK managers. initSdk copies
 * the configured ids into an SdkConfig, hands it to ADManager and then reports success.
 * Interstitial and reward ads go through static manager calls, with a load call and a show call
 * that attaches a listener. Each private listener class wraps an app callback and converts the
 * SDK's EcpmInfo through EcpmConverter before forwarding. Banner, inline feed and splash managers
 * are kept in fields so that release can remove their ads and drop the references, while the
 * global feed is removed through its singleton.
 */
package app.ad.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import callback.BannerAdCallback
import callback.FeedCallback
import callback.InitCallback
import callback.IntersAdCallback
import callback.RewardAdListener2
import callback.SplashAdListener
import adconfig.AdConfig
import com.quatetia.takuad.ADManager
import com.quatetia.takuad.BannerAdManager
import com.quatetia.takuad.EcpmInfo
import com.quatetia.takuad.FeedAdManager
import com.quatetia.takuad.GlobalFeedManager
import com.quatetia.takuad.IntersAdManager
import com.quatetia.takuad.RewardAdManager
import com.quatetia.takuad.SplashAdManager
import com.quatetia.takuad.config.SdkConfig

/**
 * Holds state only in the three manager fields below; everything else is delegated to static SDK
 * managers.
 */
class TakuAdAdapter : AdProvider {

    @JvmField
    var bannerAd: BannerAdManager? = null
    /**
     * Set by loadFeedAd and cleared by release.
     */
    @JvmField
    var feedAd: FeedAdManager? = null
    /**
     * Set by showSplashAd and cleared by release.
     */
    @JvmField
    var splashAd: SplashAdManager? = null

    // 回调包装类：将 EcpmInfo 转换后转发给应用层回调
    private class BannerListener(private val listener: BannerAdCallback) : BannerAdManager.BannerAdShowListener {
        override fun onAdClick(adsInfo: EcpmInfo, action: String?) = listener.onAdClick(EcpmConverter.convert(adsInfo), action)
        override fun onAdClose(adsInfo: EcpmInfo, action: String?) = listener.onAdClose(EcpmConverter.convert(adsInfo), action)
        override fun onAdShow(adsInfo: EcpmInfo, action: String?) = listener.onAdShow(EcpmConverter.convert(adsInfo), action)
    }

    /**
     * Used only for the GlobalFeedManager path in showFeedAd; the SDK's onClose is forwarded as
     * onAdClose.
     */
    private class GlobalFeedListener(private val listener: FeedCallback) : FeedAdManager.FeedAdShowListener {
        override fun onAdClick(adsInfo: EcpmInfo, action: String?) = listener.onAdClick(EcpmConverter.convert(adsInfo), action)
        override fun onAdShow(adsInfo: EcpmInfo, action: String?) = listener.onAdShow(EcpmConverter.convert(adsInfo), action)
        override fun onClose(adsInfo: EcpmInfo, action: String?) = listener.onAdClose(EcpmConverter.convert(adsInfo), action)
    }
    /**
     * Same mapping as GlobalFeedListener, but used for the FeedAdManager instance built in
     * loadFeedAd.
     */
    private class InlineFeedListener(private val listener: FeedCallback) : FeedAdManager.FeedAdShowListener {
        override fun onAdClick(adsInfo: EcpmInfo, action: String?) = listener.onAdClick(EcpmConverter.convert(adsInfo), action)
        override fun onAdShow(adsInfo: EcpmInfo, action: String?) = listener.onAdShow(EcpmConverter.convert(adsInfo), action)
        override fun onClose(adsInfo: EcpmInfo, action: String?) = listener.onAdClose(EcpmConverter.convert(adsInfo), action)
    }

    /**
     * The SDK's video-bar click is reported to the app as a plain onAdClick.
     */
    private class InterstitialListener(private val listener: IntersAdCallback) : IntersAdManager.InterstitialAdListener {
        override fun onAdClose(adsInfo: EcpmInfo, action: String?) = listener.onAdClose(EcpmConverter.convert(adsInfo), action)
        override fun onAdShow(adsInfo: EcpmInfo, action: String?) = listener.onAdShow(EcpmConverter.convert(adsInfo), action)
        override fun onAdVideoBarClick(adsInfo: EcpmInfo, action: String?) = listener.onAdClick(EcpmConverter.convert(adsInfo), action)
        override fun onSkippedVideo(adsInfo: EcpmInfo, action: String?) = listener.onSkippedVideo(EcpmConverter.convert(adsInfo), action)
        override fun onVideoComplete(adsInfo: EcpmInfo, action: String?) = listener.onVideoComplete(EcpmConverter.convert(adsInfo), action)
    }

    /**
     * onAdLoadError carries no EcpmInfo, so only the code and message are passed on;
     * onRewardArrived becomes onReward with effect, verify and extra unchanged.
     */
    private class RewardListener(private val listener: RewardAdListener2) : RewardAdManager.RewardADShowListener {
        override fun onAdClose(adsInfo: EcpmInfo, action: String?) = listener.onAdClose(EcpmConverter.convert(adsInfo), action)
        override fun onAdLoadError(errorCode: Int, message: String) = listener.onAdLoadError(errorCode, message)
        override fun onAdShow(adsInfo: EcpmInfo, action: String?) = listener.onAdShow(EcpmConverter.convert(adsInfo), action)
        override fun onAdVideoBarClick(adsInfo: EcpmInfo, action: String?) = listener.onAdClick(EcpmConverter.convert(adsInfo), action)
        override fun onRewardArrived(adsInfo: EcpmInfo, action: String?, effect: Boolean, verify: Int, extra: Bundle?) = listener.onReward(EcpmConverter.convert(adsInfo), action, effect, verify, extra)
        override fun onRewardVerify(adsInfo: EcpmInfo, action: String?, rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorInfo: String?) {
            // 奖励校验回调不转发
        }
        override fun onSkippedVideo(adsInfo: EcpmInfo, action: String?) = listener.onSkippedVideo(EcpmConverter.convert(adsInfo), action)
        override fun onVideoComplete(adsInfo: EcpmInfo, action: String?) = listener.onVideoComplete(EcpmConverter.convert(adsInfo), action)
        override fun onVideoError(adsInfo: EcpmInfo, action: String?) = listener.onVideoError(EcpmConverter.convert(adsInfo), action)
    }

    private class SplashListener(private val listener: SplashAdListener) : SplashAdManager.SplashADLoadStatusListener {
        // 关闭时固定传 0，不转发 SDK 给出的状态
        override fun adClose(status: Int, adsInfo: EcpmInfo) = listener.onAdClose(0, EcpmConverter.convert(adsInfo))
        override fun clickAd(adsInfo: EcpmInfo) = listener.onAdClick(EcpmConverter.convert(adsInfo))
        /**
         * Load and show failures carry only the SDK's error string, which is passed on as-is.
         */
        override fun loadFail(error: String) = listener.onLoadError(error)
        override fun loadSuccess(adsInfo: EcpmInfo) = listener.onAdLoaded(EcpmConverter.convert(adsInfo))
        override fun showFail(error: String) = listener.onShowError(error)
        override fun showSuccess(adsInfo: EcpmInfo) = listener.onShowSuccess(EcpmConverter.convert(adsInfo))
    }

    override fun initSdk(context: Context, config: AdConfig, callback: InitCallback) {
        // Arguments are positional, so this order of ids (app, reward, interstitial, feed, banner,
        // splash, then appKey) has to match the SdkConfig constructor, or ids would be sent to the
        // wrong ad slots.
        val sdkConfig = SdkConfig(
            config.ids.appId,
            config.ids.rewardAdId,
            config.ids.interstitialAdId,
            config.ids.feedAdId,
            config.ids.bannerAdId,
            config.ids.splashAdId,
            config.ids.appKey
        )
        ADManager.initAdSdk(context, sdkConfig)
        // Success is reported as soon as initAdSdk returns, with no result from the SDK being
        // checked.
        callback.onAdInitSuccess()
    }

    override fun loadInterstitialAd(activity: Activity) {
        IntersAdManager.load(activity)
    }

    override fun showInterstitialAd(activity: Activity, listener: IntersAdCallback) {
        IntersAdManager.show(activity, InterstitialListener(listener))
    }

    override fun loadRewardAd(activity: Activity) {
        RewardAdManager.load(activity)
    }

    override fun showRewardAd(activity: Activity, listener: RewardAdListener2, codeId: String?) {
        // codeId may be null and is handed to the SDK untouched.
        RewardAdManager.show(activity, RewardListener(listener), codeId)
    }

    override fun showBannerAd(activity: Activity, container: ViewGroup, listener: BannerAdCallback) {
        // Constructing the manager is the only step the adapter takes to show the banner; the
        // instance is kept so release can remove it.
        bannerAd = BannerAdManager(activity, container, BannerListener(listener))
    }

    override fun loadFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback) {
        // As with the banner, building the FeedAdManager is all this call does; the reference is
        // stored for release.
        feedAd = FeedAdManager(activity, container, InlineFeedListener(listener))
    }

    override fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback) {
        // activity is unused here; the global feed manager works only with the container and
        // listener.
        GlobalFeedManager.showAd(container, GlobalFeedListener(listener))
    }

    override fun showSplashAd(activity: Activity, container: ViewGroup, timeoutMs: Int, listener: SplashAdListener) {
        // timeoutMs goes to the constructor, and the instance is stored before show so release can
        // still reach it if the splash never closes.
        splashAd = SplashAdManager(timeoutMs)
        splashAd?.show(activity, container, SplashListener(listener))
    }

    /**
     * Each removeAd runs before its field is nulled, and the safe calls skip managers that were
     * never created; GlobalFeedManager.removeAd is called even if showFeedAd never ran.
     */
    override fun release() {
        bannerAd?.removeAd()
        feedAd?.removeAd()
        splashAd?.removeAd()
        GlobalFeedManager.removeAd()
        bannerAd = null
        feedAd = null
        splashAd = null
    }
}
