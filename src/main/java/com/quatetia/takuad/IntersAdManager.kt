/*
 * Wraps one shared interstitial ad instance. load creates it on first use with the placement id
 * from ADManager.sdkConfig, attaches the default revenue and source-status listeners plus
 * adListener, and then requests an ad. show remembers the caller's activity and listener, and
 * displays the ad if one is ready; otherwise it only starts a load, so a later show call is needed
 * to display it. adListener maps SDK callbacks to InterstitialAdListener and passes the ad's
 * requestId as the scene id.
 */
package com.quatetia.takuad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object IntersAdManager {
    private val TAG: String = IntersAdManager::class.java.simpleName

    /**
     * Created once and then reused. Setup runs only while this is null, so later load calls just
     * request another ad.
     */
    private var mInterstitialAd: ATInterstitial? = null
    /**
     * Replaced on each show call, so SDK events reach only the listener from the most recent show.
     */
    private var mInterstitialAdListener: InterstitialAdListener? = null
    private var mActivity: WeakReference<Activity>? = null

    fun load(activity: Activity) {
        if (mInterstitialAd == null) {
            mInterstitialAd = ATInterstitial(activity.applicationContext, ADManager.sdkConfig?.insertId)
            mInterstitialAd?.setAdRevenueListener(DefaultAdRevenueListener())
            mInterstitialAd?.setAdSourceStatusListener(DefaultAdSourceStatusListener())
            mInterstitialAd?.setAdListener(adListener)
        }
        mInterstitialAd?.load()
    }

    fun show(activity: Activity, interstitialAdListener: InterstitialAdListener) {
        mActivity = WeakReference(activity)
        mInterstitialAdListener = interstitialAdListener
        // When no instance exists yet, this call only creates it and starts loading; nothing is
        // shown.
        if (mInterstitialAd == null) {
            load(activity)
            return
        }
        // isAdReady is checked first, so show is called only with a loaded ad. An ad that is not
        // ready triggers a fresh load instead.
        if (mInterstitialAd?.isAdReady == true) {
            mInterstitialAd?.show(activity)
        } else {
            mInterstitialAd?.load()
        }
    }

    interface InterstitialAdListener: AdStateListener {
        fun onAdVideoBarClick(adInfo: EcpmInfo, sceneId: String?)
        fun onAdClose(adInfo: EcpmInfo, sceneId: String?)
        fun onVideoComplete(adInfo: EcpmInfo, sceneId: String?)
        fun onSkippedVideo(adInfo: EcpmInfo, sceneId: String?)
        fun onAdShow(adInfo: EcpmInfo, sceneId: String?)
    }

    /**
     * Only click, show, close and video-end events reach the caller. Load results, video start,
     * errors and rewards are dropped here.
     */
    private val adListener: ATInterstitialExListener = object : ATInterstitialExListener {
        override fun onInterstitialAdLoaded() {

        }

        override fun onInterstitialAdLoadFail(p0: AdError?) {

        }

        override fun onInterstitialAdClicked(p0: ATAdInfo) {
            mInterstitialAdListener?.onAdVideoBarClick(EcpmInfo.convertIntersAdEcpmInfo(p0), p0.requestId)
        }

        override fun onInterstitialAdShow(p0: ATAdInfo) {
            mInterstitialAdListener?.onAdShow(EcpmInfo.convertIntersAdEcpmInfo(p0), p0.requestId)
            // 展示后预加载下一个广告
            mInterstitialAd?.load()
        }

        override fun onInterstitialAdClose(p0: ATAdInfo) {
            mInterstitialAdListener?.onAdClose(EcpmInfo.convertIntersAdEcpmInfo(p0), p0.requestId)
        }

        override fun onInterstitialAdVideoStart(p0: ATAdInfo) {

        }

        override fun onInterstitialAdVideoEnd(p0: ATAdInfo) {
            mInterstitialAdListener?.onVideoComplete(EcpmInfo.convertIntersAdEcpmInfo(p0), p0.requestId)
        }

        override fun onInterstitialAdVideoError(p0: AdError) {

        }

        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {

        }

        override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {

        }

        override fun onInterstitialAdReward(p0: ATAdInfo?) {

        }
    }

}
