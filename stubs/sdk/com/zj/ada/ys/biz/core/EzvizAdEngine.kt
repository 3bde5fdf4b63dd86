package com.zj.ada.ys.biz.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zj.ada.AdActivityLifecycleCallbacks
import com.zj.ada.StarsAdsSdk
import com.zj.ada.ys.app.EzvizAdSdk
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.loader.VideoAdListener
import com.zj.ada.ys.biz.manager.AdLoaderManager
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.res.AdResourceLoadListener
import org.json.JSONObject
import java.util.UUID

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the engine behind every ad form. Each request is filled by the one ad source
 * the SDK knows (Stars, through the project's StarsSdkLoader; rewarded ads through
 * EzvizRewardAdManager), and the loader's events are passed on to the form's callbacks.
 * Kotlin, as its callers name an argument.
 */
class EzvizAdEngine(private val context: Context) {
    var adSdkCallBack: AdSdkCallBack? = null
    var callback: AdSdkCallBack?
        get() = adSdkCallBack
        set(value) { adSdkCallBack = value }
    var sdkCallBack: AdSdkCallBack?
        get() = adSdkCallBack
        set(value) { adSdkCallBack = value }
    var rewardAdListener: RewardAdListener? = null
    var videoAdListener: VideoAdListener? = null
    var adContainer: ViewGroup? = null
    var adType: NativeAdType? = null
    var bidding = false
    var customerMode = false
    var isVideo = false
    var isVideoMode = false
    var sdkInfo: String? = null
        private set

    private var loader: EzvizAdLoader? = null
    private var rewardManager: EzvizRewardAdManager? = null
    private var current: AdvertisementInfo? = null
    private var loaded = false
    private var preload = true
    private var fullScreen = false

    private val loaderListener = object : AdLoaderListener {
        override fun onAdLoadStart() {}
        override fun onAdLoadSuccess(view: View?) {
            loaded = true
            adSdkCallBack?.onAdLoaded()
            if (!preload) show(adContainer)
        }
        override fun onAdLoadFail(code: Int, msg: String) { adSdkCallBack?.onAdFail(code, msg) }
        override fun onAdClose(view: View?) { adSdkCallBack?.onAdClose(view) }
        override fun onAdSdkExpose() { adSdkCallBack?.onAdExposed() }
        override fun onAdSdkClick() { adSdkCallBack?.onAdClick() }
        override fun onAdSdkReward() {}
        override fun onAdSdkPlayStart() { videoAdListener?.onVideoStart() }
        override fun onAdSdkPlayProgress(cur: Long, total: Long) { videoAdListener?.onVideoProgress(cur, total) }
        override fun onAdSdkPlayComplete() { videoAdListener?.onVideoComplete() }
        override fun onAdCountDownFinish() { adSdkCallBack?.onAdCountDownFinish() }
        override fun onAdSkip() { adSdkCallBack?.onAdSkip() }
        override fun onAdItemChecked(index: Int) {}
        override fun onSplashAdClose(isEzvizAd: Boolean) { adSdkCallBack?.onSplashAdClose(false) }
    }

    private val rewardForwarder = object : RewardAdListener {
        override fun onADExpose() { adSdkCallBack?.onAdExposed() }
        override fun onADClick() { adSdkCallBack?.onAdClick() }
        override fun onADClose(rewardInfo: String?) { adSdkCallBack?.onAdClose(null) }
        override fun onReward(rewardInfo: String?) { rewardAdListener?.onReward(rewardInfo) }
        override fun onError(code: Int, errorMsg: String) { rewardAdListener?.onError(code, errorMsg) }
        override fun onVideoStart() { rewardAdListener?.onVideoStart() }
        override fun onVideoComplete() { rewardAdListener?.onVideoComplete() }
        override fun onVideoSkip() { rewardAdListener?.onVideoSkip() }
        override fun onVideoFailed(code: Int, errorMsg: String) { rewardAdListener?.onVideoFailed(code, errorMsg) }
    }

    private val resourceListener = AdResourceLoadListener { code, msg, _ -> adSdkCallBack?.onAdFail(code, msg) }

    fun registerAdSdkCallBack(callBack: AdSdkCallBack) { adSdkCallBack = callBack }
    fun setCallBack(callBack: AdSdkCallBack) { adSdkCallBack = callBack }
    fun registerRewardAdListener(listener: RewardAdListener) { rewardAdListener = listener }
    fun registerVideoAdListener(listener: VideoAdListener) { videoAdListener = listener }
    fun setVideoListener(listener: VideoAdListener) { videoAdListener = listener }

    fun buildSdkInfo(param: EzvizAdParam): String = JSONObject()
        .put("mediaId", EzvizAdVariable.mediaIdCache.get(null) ?: "")
        .put("slotId", param.slotId)
        .put("token", param.token ?: "")
        .put("sdk", StarsAdsSdk.sdkInfo)
        .put("version", EzvizAdSdk.getSdkVersion())
        .toString()

    fun sdkInfo(param: EzvizAdParam): String? = sdkInfo ?: buildSdkInfo(param)
    fun getSDKInfo(param: EzvizAdParam): String? = sdkInfo(param)
    fun getSDKInfo(param: EzvizAdParam, listener: EzvizAdSDKInfoListener) = listener.onSdkInfo(buildSdkInfo(param))
    fun fetchSdkInfo(param: EzvizAdParam, listener: EzvizAdSDKInfoListener) = getSDKInfo(param, listener)
    fun requestSdkInfo(param: EzvizAdParam, listener: EzvizAdSDKInfoListener) = getSDKInfo(param, listener)

    fun prepare(param: EzvizAdParam, type: NativeAdType) {
        adType = type
        sdkInfo = buildSdkInfo(param)
    }

    fun prepareSdkInfo(param: EzvizAdParam, preload: Boolean, enablePrivacy: Boolean) {
        sdkInfo = buildSdkInfo(param)
    }

    private fun newRequest(param: EzvizAdParam, preload: Boolean): AdvertisementInfo {
        this.preload = preload
        loaded = false
        loader?.clear()
        loader = null
        return AdvertisementInfo().apply {
            adType = STARS_SOURCE
            isSdkAd = true
            adBiddingType = if (bidding) 2 else 0
            appReqId = UUID.randomUUID().toString()
            slotId = param.slotId
            mediaExtra = param.mediaExtra
        }.also { current = it }
    }

    private fun start(next: EzvizAdLoader?) {
        loader = next
        if (next == null) adSdkCallBack?.onAdEmpty() else next.loadAd()
    }

    /** Banner. */
    fun requestAd(container: ViewGroup?, param: EzvizAdParam, preload: Boolean, sdkInfoOnly: Boolean) {
        if (sdkInfoOnly) {
            sdkInfo = buildSdkInfo(param)
            return
        }
        adContainer = container
        fullScreen = false
        val info = newRequest(param, preload)
        start(AdLoaderManager.getSdkProvider(info.adType)
            ?.getSdkBannerLoader(context, info, container, param, loaderListener, null, false, bidding))
    }

    /** Feed, in the form adType names, shown in adContainer. */
    fun requestAd(param: EzvizAdParam, preload: Boolean, sdkInfoOnly: Boolean) {
        if (sdkInfoOnly) {
            sdkInfo = buildSdkInfo(param)
            return
        }
        fullScreen = false
        val info = newRequest(param, preload)
        val provider = AdLoaderManager.getSdkProvider(info.adType)
        start(if (adType == NativeAdType.NATIVE_FEED_AD) {
            provider?.getSdkFeedNativeLoader(context, info, NativeAdType.NATIVE_FEED_AD, adContainer, param, "feed", loaderListener, null, false, bidding)
        } else {
            provider?.getSdkFeedLoader(context, info, NativeAdType.EXPRESS_FEED_AD, adContainer, param, "feed", loaderListener, null, false, bidding)
        })
    }

    fun loadSplash(container: ViewGroup?, param: EzvizAdParam, preload: Boolean, sdkInfoOnly: Boolean) {
        if (sdkInfoOnly) {
            sdkInfo = buildSdkInfo(param)
            return
        }
        adContainer = container
        fullScreen = false
        val info = newRequest(param, preload)
        start(AdLoaderManager.getSdkProvider(info.adType)
            ?.getSdkSplashLoader(context, info, container, param, loaderListener, null, null, false, bidding))
    }

    fun loadFullScreen(param: EzvizAdParam, preload: Boolean, sdkInfoOnly: Boolean) {
        if (sdkInfoOnly) {
            sdkInfo = buildSdkInfo(param)
            return
        }
        isVideo = true
        fullScreen = true
        val info = newRequest(param, preload)
        start(AdLoaderManager.getSdkProvider(info.adType)
            ?.getSdkScreenLoader(context, info, param, loaderListener, null, false, bidding))
    }

    /** Rewarded video, run by EzvizRewardAdManager; it times the load out. */
    fun loadAd(param: EzvizAdParam, preload: Boolean) {
        fullScreen = true
        val info = newRequest(param, preload)
        rewardManager?.clear()
        val manager = EzvizRewardAdManager(context, param, null, loaderListener, rewardForwarder, resourceListener, preload)
        rewardManager = manager
        manager.startCountDown { if (!loaded) adSdkCallBack?.onAdFail(8, "广告加载超时") }
        manager.processReward(mutableListOf(info)) { next, _ -> loader = next }
    }

    private fun activity(): Activity? = context as? Activity ?: AdActivityLifecycleCallbacks.currentActivity()

    private fun show(container: ViewGroup?) {
        val current = loader ?: return
        if (fullScreen) {
            rewardManager?.showAd()
            current.showAd(activity())
        } else if (container != null) {
            current.showAd(activity(), container)
        }
    }

    fun showAd(container: ViewGroup) {
        adContainer = container
        show(container)
    }

    fun showAd(activity: Activity, container: ViewGroup?) = show(container)

    fun showSplash(container: ViewGroup) = showAd(container)

    fun isAdReady(): Boolean = loaded && loader?.isAdReady() == true

    private fun info(): EzvizAdInfo? = current?.takeIf { loaded }?.let { EzvizAdInfo(it.appReqId, it.adType, it.adTitle) }
    fun getAdInfo(): EzvizAdInfo? = info()
    fun adInfo(): EzvizAdInfo? = info()
    fun currentAdInfo(): EzvizAdInfo? = info()

    fun buyerId(): String = current?.takeIf { loaded }?.adType?.toString() ?: ""
    fun getBuyerId(): String = buyerId()

    fun destroy() {
        rewardManager?.clear()
        rewardManager = null
        loader?.clear()
        loader = null
        loaded = false
    }

    fun release() = destroy()

    private companion object {
        const val STARS_SOURCE = 157
    }
}
