/*
 * Loads one reward ad by walking a queue of ad infos, building an SDK or API loader for the head
 * item and starting it. Two intercepting listeners are handed to every loader in place of the
 * caller's listeners. While preload is set they drop most display callbacks, and load start, load
 * success, onADLoad and errors always pass through. A reward error on an SDK ad re-enters
 * processReward with the shrunken queue, so ads are tried in order until one loads or the queue
 * runs out. The class also owns a load-timeout timer, which success and failure stop, and a
 * waiting dialog that is built lazily.
 */
package com.zj.ada.ys.biz.core

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zj.ada.Disposable
import com.zj.ada.LoadingDialog
import com.zj.ada.RewardWaitDialog
import com.zj.ada.ys.R
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.biz.manager.AdLoaderManager
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.rx.AdObservable
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * While [preload] is set, most display callbacks are held back until [showAd] is called.
 */
class EzvizRewardAdManager(
    private val activity: Context,
    private val param: EzvizAdParam,
    private val logger: EzvizAdLogger?,
    private var adLoaderListener: AdLoaderListener?,
    private var rewardAdListener: RewardAdListener?,
    private var resourceLoadListener: AdResourceLoadListener?,
    private var preload: Boolean,
) : BaseTaskManager(), RewardAdManager {

    /**
     * Remaining queue; it is the same list object the caller passed in, and its head is removed on
     * each attempt, so the caller sees it shrink too.
     */
    private var pendingAds: MutableList<AdvertisementInfo>? = null

    /**
     * The SDK ad now being tried. It is null for API ads and after processEmptyAd, which makes
     * onError report a load failure instead of trying the next ad.
     */
    private var currentAd: AdvertisementInfo? = null

    /**
     * Kept so that a retry started from onError notifies the same listener as the first call.
     */
    private var rewardLoaderListener: OnRewardLoaderListener? = null

    /**
     * Non-null only while a timeout timer is pending.
     */
    private var countDownSubscription: Disposable? = null

    /**
     * Built on the first showLoading and dropped on dismissLoading, so each show after a dismiss
     * builds a new dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Hands teardown to release from the base class.
     */
    override fun clear() {
        release()
    }

    /**
     * Callbacks blocked by preload are not stored or replayed. Only those that arrive after showAd
     * clears the flag reach adLoaderListener.
     */
    private val adLoaderInterceptListener = object : AdLoaderListener {
        override fun onAdClose(view: View?) {
            AdLogger.a("EzvizRewardAdManager, onAdClose")
            if (!preload) adLoaderListener?.onAdClose(view)
        }

        override fun onAdCountDownFinish() {
            AdLogger.a("EzvizRewardAdManager, onAdCountDownFinish")
            if (!preload) adLoaderListener?.onAdCountDownFinish()
        }

        override fun onAdItemChecked(position: Int) {
            if (!preload) adLoaderListener?.onAdItemChecked(position)
        }

        // The failure goes to resourceLoadListener together with the ad being tried, not to
        // adLoaderListener. It also stops the timeout whatever the preload state.
        override fun onAdLoadFail(errorCode: Int, errorMsg: String) {
            AdLogger.a("EzvizRewardAdManager, onAdLoadFail $errorCode $errorMsg")

            stopCountDown()
            resourceLoadListener?.onResourceLoadFail(
                errorCode, errorMsg, currentAd
            )
        }

        override fun onAdLoadStart() {
            AdLogger.a("EzvizRewardAdManager, onAdLoadStart")
            adLoaderListener?.onAdLoadStart()
        }

        // Stopping the timer here keeps a late timeout from firing after the ad has already
        // loaded.
        override fun onAdLoadSuccess(view: View?) {
            AdLogger.a("EzvizRewardAdManager, onAdLoadSuccess")
            stopCountDown()
            adLoaderListener?.onAdLoadSuccess(view)
        }

        override fun onAdRenderFail(adInfo: AdvertisementInfo?, typeId: Int, errorMsg: String) {
            AdLogger.a("EzvizRewardAdManager, onAdRenderFail, code: $typeId, msg: $errorMsg")
            if (!preload) adLoaderListener?.onAdRenderFail(adInfo, typeId, errorMsg)
        }

        override fun onAdRenderSuccess(
            adInfo: AdvertisementInfo?,
            view: View?,
            width: Float,
            height: Float
        ) {
            AdLogger.a("EzvizRewardAdManager, onAdRenderSuccess width: $width, height: $height")
            if (!preload) adLoaderListener?.onAdRenderSuccess(adInfo, view, width, height)
        }

        override fun onAdSdkClick() {
            AdLogger.a("EzvizRewardAdManager, onAdSdkClick")
            if (!preload) adLoaderListener?.onAdSdkClick()
        }

        override fun onAdSdkExpose() {
            AdLogger.a("EzvizRewardAdManager, onAdSdkExpose")
            if (!preload) adLoaderListener?.onAdSdkExpose()
        }

        override fun onAdSdkPlayComplete() {
            AdLogger.a("EzvizRewardAdManager, onAdSdkPlayComplete")
            if (!preload) adLoaderListener?.onAdSdkPlayComplete()
        }

        override fun onAdSdkPlayProgress(progress: Long, duration: Long) {
            AdLogger.a("EzvizRewardAdManager, onAdSdkPlayProgress")
            if (!preload) adLoaderListener?.onAdSdkPlayProgress(progress, duration)
        }

        override fun onAdSdkPlayStart() {
            AdLogger.a("EzvizRewardAdManager, onAdSdkPlayStart")
            if (!preload) adLoaderListener?.onAdSdkPlayStart()
        }

        override fun onAdSdkReward() {
            AdLogger.a("EzvizRewardAdManager, onAdSdkReward")
            if (!preload) adLoaderListener?.onAdSdkReward()
        }

        override fun onAdSkip() {
            AdLogger.a("EzvizRewardAdManager, onAdSkip")
            if (!preload) adLoaderListener?.onAdSkip()
        }

        override fun sendDisplayNotification(map: Map<String, Any?>?) {
            AdLogger.a("EzvizRewardAdManager, sendDisplayNotification")
            if (!preload) adLoaderListener?.sendDisplayNotification(map)
        }

        override fun sendLossNotification(map: Map<String, Any?>?) {
            AdLogger.a("EzvizRewardAdManager, sendLossNotification")
            if (!preload) adLoaderListener?.sendLossNotification(map)
        }

        override fun sendWinNotification(map: Map<String, Any?>?) {
            AdLogger.a("EzvizRewardAdManager, sendWinNotification")
            if (!preload) adLoaderListener?.sendWinNotification(map)
        }

    }

    /**
     * Wraps the caller's reward listener in the same way. onADLoad and onError are forwarded even
     * while preloading.
     */
    private val rewardAdInterceptListener = object : RewardAdListener {
        override fun onADClick() {
            AdLogger.a("EzvizRewardAdManager, onADClick")
            if (!preload) rewardAdListener?.onADClick()
        }

        override fun onADClose(info: String?) {
            AdLogger.a("EzvizRewardAdManager, onADClose")
            if (!preload) rewardAdListener?.onADClose(info)
        }

        override fun onADExpose() {
            AdLogger.a("EzvizRewardAdManager, onADExpose")
            if (!preload) rewardAdListener?.onADExpose()
        }

        override fun onADLoad() {
            AdLogger.a("EzvizRewardAdManager, onADLoad")
            rewardAdListener?.onADLoad()
        }

        override fun onDeeplinkCallback(isSuc: Boolean) {
            AdLogger.a("EzvizRewardAdManager, onDeeplinkCallback $isSuc")
            if (!preload) rewardAdListener?.onDeeplinkCallback(isSuc)
        }

        // Say the queue holds SDK ads [A, B, C] and A errors. currentAd is A, so processReward
        // runs with [B, C], B becomes current and [C] remains. Once the queue is empty,
        // processEmptyAd reports code 5.
        override fun onError(errorCode: Int, errorMsg: String) {
            AdLogger.a("EzvizRewardAdManager, onError $errorCode $errorMsg")
            rewardAdListener?.onError(errorCode, errorMsg)

            if (currentAd == null) {
                adLoaderListener?.onAdLoadFail(errorCode, errorMsg)
            } else processReward(pendingAds, rewardLoaderListener)
        }

        override fun onReward(info: String?) {
            AdLogger.a("EzvizRewardAdManager, onReward")
            if (!preload) rewardAdListener?.onReward(info)
        }

        override fun onVideoComplete() {
            AdLogger.a("EzvizRewardAdManager, onVideoComplete")
            if (!preload) rewardAdListener?.onVideoComplete()
        }

        override fun onVideoFailed(errorCode: Int, errorMsg: String) {
            AdLogger.a("EzvizRewardAdManager, onVideoFailed")
            if (!preload) rewardAdListener?.onVideoFailed(errorCode, errorMsg)
        }

        override fun onVideoProgress(progress: Long, duration: Long) {
            if (!preload) rewardAdListener?.onVideoProgress(progress, duration)
        }

        override fun onVideoSkip() {
            AdLogger.a("EzvizRewardAdManager, onVideoSkip")
            if (!preload) rewardAdListener?.onVideoSkip()
        }

        override fun onVideoStart() {
            AdLogger.a("EzvizRewardAdManager, onVideoStart")
            if (!preload) rewardAdListener?.onVideoStart()
        }
    }

    /**
     * Takes the head of the queue, builds its loader, gives the loader to the listener and then
     * starts it. Failures come back through the intercepting listeners.
     */
    override fun processReward(
        pendingAds: MutableList<AdvertisementInfo>?,
        loaderListener: OnRewardLoaderListener?,
    ) {
        AdLogger.a("EzvizRewardAdManager, processReward preload:$preload")

        // Stored before the empty check, so even a call with an empty queue replaces the listener
        // used by later retries.
        this.rewardLoaderListener = loaderListener

        // An empty or null queue ends the chain with code 5 through processEmptyAd.
        if (pendingAds.isNullOrEmpty()) {
            processEmptyAd(5, "广告信息为空")
            return
        }

        // The head is removed before loading, so a retry never tries the same ad again.
        val adInfo = pendingAds[0]
        currentAd = adInfo
        pendingAds.removeAt(0)
        this.pendingAds = pendingAds

        // For an API ad the queue is cleared and currentAd reset, so an error from this loader
        // reports a load failure rather than falling back to another ad.
        if (!adInfo.isSdkAd) {
            currentAd = null
            pendingAds.clear()
            AdLogger.a("EzvizRewardAdManager, showRewardApiAd $adInfo")

            // With no logger, a random UUID serves as the request id.
            val loader = AdLoaderManager.getApiRewardLoader(
                activity,
                adInfo,
                param,
                logger?.bid ?: UUID.randomUUID().toString(),
                adLoaderInterceptListener,
                rewardAdInterceptListener,
                null,
                preload,
                false
            )
            // The listener receives the loader before loadAd runs, so it holds a reference before
            // any callback can arrive.
            if (loader != null) {
                rewardLoaderListener?.onRewardLoader(loader, adInfo)
                loader.loadAd()
                return
            }
            // Reported straight to adLoaderListener, since the queue was already cleared above.
            adLoaderListener?.onAdLoadFail(9, "广告类型不支持")
            return
        }

        // A fresh UUID is made on every attempt when there is no logger, so fallback attempts do
        // not share an id.
        val bid = logger?.bid ?: UUID.randomUUID().toString()
        // These fields are written onto the shared ad info before the loader is built, so the
        // loader can read them.
        adInfo.fetchTimeout = AdLoaderManager.getFetchTimeout(param)
        adInfo.appReqId = bid
        adInfo.mediaExtra = param.mediaExtra
        // An exception while looking up the provider or building the loader is treated the same as
        // a null loader.
        val loader = runCatching {
            val sdkLoader = AdLoaderManager.getSdkProvider(adInfo.adType)?.getSdkRewardLoader(
                activity,
                adInfo,
                bid,
                param,
                adLoaderInterceptListener,
                rewardAdInterceptListener,
                null,
                preload,
                false
            )
            if (sdkLoader == null) {
                AdLogger.a("AdLoaderManager, ${adInfo.adType} getSdkRewardLoader null")
            }
            sdkLoader
        }.getOrElse {
            it.printStackTrace()
            AdLogger.a("AdLoaderManager, ${adInfo.adType} getSdkRewardLoader null")
            null
        }
        if (loader != null) {
            rewardLoaderListener?.onRewardLoader(loader, adInfo)
            loader.loadAd()
            return
        }
        // An unsupported SDK type clears the rest of the queue, which ends the chain instead of
        // moving on to the next ad.
        processEmptyAd(9, "广告类型不支持")
    }

    /**
     * Clearing the flag only lets later callbacks through. Nothing is shown or replayed here.
     */
    override fun showAd() {
        AdLogger.a("EzvizRewardAdManager, showAd preload:$preload")
        preload = false
    }

    /**
     * The timeout is read in seconds. With a configured value of 10, the listener fires after 10 s
     * unless stopCountDown runs first.
     */
    override fun startCountDown(listener: OnLoadTimeOutListener?) {
        val second = EzvizAdConfigManager.getRewardAdLoadTimeout()
        AdLogger.a("EzvizRewardAdManager, startCountDown timeout:$second")
        countDownSubscription = subscribeAsync(
            AdObservable.timer(
                second.toLong(),
                TimeUnit.SECONDS,
            ),
            {
                // The handle is cleared before the callback, so a stopCountDown made from inside
                // onLoadTimeOut finds nothing to dispose.
                countDownSubscription = null
                listener?.onLoadTimeOut()
            }
        )
    }

    override fun stopCountDown() {
        AdLogger.a("EzvizRewardAdManager, stopCountDown")
        // Calling this with no pending timer does nothing.
        countDownSubscription?.dispose()
        countDownSubscription = null
    }

    /**
     * A dialog is only created when the context is an Activity, and with any other context nothing
     * is shown. If creation throws, the field stays null and the next call tries again.
     */
    override fun showLoading() {
        AdLogger.a("EzvizRewardAdManager, showLoading")
        if (loadingDialog == null) {
            if (activity is Activity) {
                AdLogger.a("AdViewUtils, createRewardWaitDialog")
                loadingDialog = try {
                    val dialog: LoadingDialog = RewardWaitDialog(activity)
                    val message = activity.getString(R.string.zjadc_ad_reward_loading)
                    dialog.message = message
                    val messageView = dialog.messageView
                    if (messageView != null) {
                        // An empty loading string hides the message view instead of leaving it
                        // blank.
                        if (!TextUtils.isEmpty(message)) {
                            messageView.visibility = View.VISIBLE
                            messageView.text = dialog.message
                        } else {
                            messageView.visibility = View.GONE
                        }
                    }
                    dialog
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        loadingDialog?.show()
    }

    /**
     * Dropping the reference makes the next showLoading build a new dialog.
     */
    override fun dismissLoading() {
        if (loadingDialog != null) {
            AdLogger.a("EzvizRewardAdManager, dismissLoading")
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Resets the current ad and the queue, then reports to adLoaderListener whatever the preload
     * state.
     */
    fun processEmptyAd(code: Int, msg: String) {
        AdLogger.a("EzvizRewardAdManager, processEmptyAd code:$code, msg:$msg")
        currentAd = null
        pendingAds?.clear()

        adLoaderListener?.onAdLoadFail(code, msg)
    }

    companion object {
        /**
         * Builds the fallback reward video ad info.
         */
        fun createDefaultAdInfo(): AdvertisementInfo {
            // A new instance is returned on each call, so callers can change it without affecting
            // other callers.
            return AdvertisementInfo().apply {
                adTitle = "激励视频"
                adVideoUrl = "https://res.example/default_ad_video.mp4"
                redirectUrl = EzvizAdVariable.redirectUrlBuilder.build(null)
                defaultAdv = 1
            }
        }
    }
}
