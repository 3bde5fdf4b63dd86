/*
 * Defines the callbacks an ad load reports back to its caller: load start, success, failure and
 * close, SDK interaction events such as expose, click, reward and video playback, a group for the
 * polling (rtb) flow, render results, deeplink status and win, loss and display notifications.
 * Members without a body must be implemented by every listener, while the rest default to doing
 * nothing. Implementers therefore override only the rtb, bidding, render and notification hooks
 * they use. onRtbAdShow passes the EzvizAdLoader being shown, which links this listener back to
 * the loader interface.
 */
package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zj.ada.ys.data.model.AdvertisementInfo

@Keep
interface AdLoaderListener {
    /**
     * 生命周期回调
     */
    fun onAdLoadStart()
    fun onAdLoadSuccess(view: View?)
    fun onAdLoadFail(code: Int, msg: String)
    fun onAdClose(view: View?)

    /**
     * 广告交互回调
     */
    fun onAdSdkLoaded(adInfo: AdvertisementInfo) {}
    fun onAdSdkExpose()
    fun onAdSdkClick()
    fun onAdSdkReward()
    fun onAdSdkPlayStart()
    fun onAdSdkPlayProgress(cur: Long, total: Long)
    fun onAdSdkPlayComplete()

    fun onAdCountDownFinish()
    fun onAdSkip()

    /**
     * 轮询广告生命周期回调
     */
    fun onAdRtbFinish() {}
    fun onRtbNextLevel() {}
    fun onAdItemChecked(index: Int)
    fun onRegisterViews(activity: Activity?, container: ViewGroup?) {}
    /**
     * isEzvizAd defaults to false, so a caller that passes no argument reports the close as not an
     * Ezviz ad.
     */
    fun onSplashAdClose(isEzvizAd: Boolean = false) {}
    /**
     * isUnknow and a nullable winUrl let a bidding outcome be reported as undecided or without a
     * win URL, and the default body ignores it.
     */
    fun onBiddingResult(
        adInfo: AdvertisementInfo,
        isWin: Boolean,
        isUnknow: Boolean,
        message: String,
        winUrl: String?
    ) {

    }

    /**
     * rtb对外暴露的生命周期
     */
    fun onRtbAdLoadStart(adInfo: AdvertisementInfo) {}
    fun onRtbAdLoadSuccess(view: View?, adInfo: AdvertisementInfo) {}
    fun onRtbAdLoadFail(code: Int, errorMsg: String, adInfo: AdvertisementInfo) {}
    fun onRtbLoadDetectExposed(view: View?, adInfo: AdvertisementInfo) {}
    fun onRtbAdShow(loader: EzvizAdLoader?, info: AdvertisementInfo?) {}
    fun onRtbAdClick(adInfo: AdvertisementInfo) {}
    fun onRtbAdSkip(adInfo: AdvertisementInfo) {}
    fun onRtbAdCountDownFinish(adInfo: AdvertisementInfo) {}

    fun onAdRenderSuccess(info: AdvertisementInfo?, view: View?, renderWidth: Float, renderHeight: Float) {}
    fun onAdRenderFail(info: AdvertisementInfo?, code: Int, errorMsg: String) {}

    /**
     * 深链回调
     */
    fun onDeeplinkCallback(status: Boolean) {}

    fun sendWinNotification(item: Map<String, Any?>?) {}
    fun sendLossNotification(item: Map<String, Any?>?) {}
    fun sendDisplayNotification(item: Map<String, Any?>?) {}
}
