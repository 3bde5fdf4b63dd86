/*
 * Manages one shared rewarded video ad and can show it as soon as a pending load finishes. load
 * creates the ATRewardVideoAd on first use with ADManager.sdkConfig's reward id and the default
 * listeners; after that it reloads only when no ad is ready. show stores a weak activity reference
 * and the caller's listener, then either shows a ready ad or sets showAdAfterLoad and loads, and
 * adLinstener shows the ad once loading succeeds. adLinstener also turns the SDK's reward, play,
 * click, close and failure events into RewardADShowListener calls keyed by the ad's showId.
 */
package com.quatetia.takuad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import com.quatetia.takuad.util.LogUtil
import java.lang.ref.WeakReference

object RewardAdManager {
    private val TAG: String = RewardAdManager::class.java.simpleName

    @SuppressLint("StaticFieldLeak")
    private var atRewardVideoAd: ATRewardVideoAd? = null
    /**
     * Replaced by every show call, so all callbacks go to whichever listener was set last.
     */
    private var rewardADShowListener: RewardADShowListener? = null
    /**
     * Held weakly because a load may still be pending when the activity goes away. It is read only
     * in onRewardedVideoAdLoaded.
     */
    private var mActivity: WeakReference<Activity>? =null
    /**
     * Set by show when no ad is ready. It is read and cleared in onRewardedVideoAdLoaded, and
     * cleared in onRewardedVideoAdFailed.
     */
    private var showAdAfterLoad = false

    private val adLinstener: ATRewardVideoExListener = object : ATRewardVideoExListener {
        override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
        }

        override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {
        }

        // Marks this ad as rewarded, so the close callback reports a plain close rather than a
        // skip. Success is reported with code 0 and no extra bundle.
        override fun onReward(adInfo: ATAdInfo) {
            LogUtil.d("onReward>>>$adInfo")
            isRewarded = true
            rewardADShowListener?.onRewardArrived(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId,true,0, null)
        }

        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayStart: $adInfo")
            // Requests the next ad as soon as playback starts, so it can load while this one
            // plays.
            atRewardVideoAd?.load()
            rewardADShowListener?.onAdShow(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayEnd>>>")
            rewardADShowListener?.onVideoComplete(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
        }

        // Set only in onReward and reset after every close.
        private var isRewarded = false
        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdClosed>>>")
            // Example: the user closes before onReward fires, so isRewarded is false and the
            // listener gets onSkippedVideo followed by onAdClose. After a reward it gets onAdClose
            // alone.
            if (isRewarded) {
                rewardADShowListener?.onAdClose(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
            } else {
                rewardADShowListener?.onSkippedVideo(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
                rewardADShowListener?.onAdClose(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
            }
            // The listener is shared by all ads, so the reward state starts over for the next one
            isRewarded = false
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayFailed>>>")
            rewardADShowListener?.onVideoError(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
        }

        override fun onRewardedVideoAdLoaded() {
            LogUtil.d("onRewardedVideoAdLoaded>>>")
            if (showAdAfterLoad) {
                showAdAfterLoad = false
                val activity = mActivity?.get()
                // The ad is shown only to the activity from the last show call, and only while
                // that activity is alive and not finishing. Otherwise the pending request is
                // dropped with a log line, since the flag was already cleared.
                if (activity == null || activity.isFinishing) {
                    LogUtil.e("activity is null or finishing")
                } else {
                    atRewardVideoAd?.show(activity)
                }
            }
        }

        override fun onRewardedVideoAdFailed(adError: AdError?) {
            LogUtil.d("onRewardedVideoAdFailed: $adError")
            // The pending show request ends with this failure; a later load must not show an ad.
            showAdAfterLoad = false
            // A null error is reported as code 0 with an empty description.
            val code = if (adError != null) adError.code.toInt() else 0
            val desc = if (adError != null) adError.desc else ""
            rewardADShowListener?.onAdLoadError(code, desc)
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayClicked>>>")
            rewardADShowListener?.onAdVideoBarClick(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
        }

        override fun onAgainReward(p0: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayStart(p0: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayEnd(p0: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayFailed(p0: AdError?, p1: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayClicked(p0: ATAdInfo?) {

        }

        override fun onAgainRewardFailed(p0: ATAdInfo?) {

        }

        override fun onRewardFailed(p0: ATAdInfo?) {
            LogUtil.d(TAG, "onRewardFailed: $p0")
        }
    }

    interface RewardADShowListener: AdStateListener {
        fun onRewardArrived(
            ecpmInfo: EcpmInfo,
            tranId: String?,
            isReward: Boolean,
            code: Int,
            msg: Bundle?
        )

        fun onAdLoadError(code: Int, msg: String)

        fun onAdVideoBarClick(ecpmInfo: EcpmInfo, tranId: String?)

        fun onAdClose(ecpmInfo: EcpmInfo, tranId: String?)

        fun onVideoComplete(ecpmInfo: EcpmInfo, tranId: String?)

        fun onVideoError(ecpmInfo: EcpmInfo, tranId: String?)

        fun onRewardVerify(
            ecpmInfo: EcpmInfo,
            tranId: String?,
            isReward: Boolean,
            code: Int,
            msg: String?,
            amount: Int,
            extra: String?
        )

        fun onSkippedVideo(ecpmInfo: EcpmInfo, tranId: String?)

        fun onAdShow(ecpmInfo: EcpmInfo, tranId: String?)
    }

    fun load(activity: Activity) {
        if (atRewardVideoAd == null) {
            // Setup happens only on the first call, and the listeners are attached before the
            // first load is requested.
            atRewardVideoAd = ATRewardVideoAd(activity.applicationContext, ADManager.sdkConfig?.rewardId)
            atRewardVideoAd?.setAdRevenueListener(DefaultAdRevenueListener())
            atRewardVideoAd?.setAdSourceStatusListener(DefaultAdSourceStatusListener())
            atRewardVideoAd?.setAdListener(adLinstener)
            atRewardVideoAd?.load()
            LogUtil.e("load>>>")
        } else {
            // Later calls request a load only when no ready ad exists.
            if (!atRewardVideoAd!!.isAdReady) {
                atRewardVideoAd?.load()
                LogUtil.e("load>>>")
            } else {
                LogUtil.e("load>>>: 存在可展示的广告，无需加载")
            }
        }
    }

    /**
     * A non-blank jumpId goes to the SDK as the show's custom extra. It is not used when the show
     * is deferred to onRewardedVideoAdLoaded.
     */
    fun show(activity: Activity, rewardADShowListener: RewardADShowListener, jumpId: String? = null) {
        mActivity = WeakReference(activity)
        this.rewardADShowListener = rewardADShowListener
        if (atRewardVideoAd == null) {
            LogUtil.e("show: atRewardVideoAd is null")
            showAdAfterLoad = true
            load(activity)
        } else {
            if (atRewardVideoAd?.isAdReady == true) {
                // Cleared so that an earlier pending request does not trigger a second show when
                // the next preload finishes.
                showAdAfterLoad = false
                if (jumpId.isNullOrBlank()) {
                    atRewardVideoAd?.show(activity)
                } else {
                    atRewardVideoAd?.show(activity, ATShowConfig.Builder().showCustomExt(jumpId).build())
                }
            } else {
                // Example: the ad exists but is not ready, so a load starts and the flag is set.
                // onRewardedVideoAdLoaded then shows it, or onRewardedVideoAdFailed clears the
                // flag and reports the error.
                atRewardVideoAd?.load()
                showAdAfterLoad = true
            }
        }
    }

}
