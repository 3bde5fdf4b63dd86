/*
 * Wraps an EzvizAdEngine for full-screen video ads and turns the engine's ad and video callbacks
 * into calls on an EzvizScreenVideoAdListener. Both callback objects are built once and registered
 * with the engine in init. Each one forwards to whatever listener the screenVideoAdListener field
 * holds when an event fires, so swapping the listener does not require re-registering. Load, show,
 * readiness and ad-info calls all go to the same engine with the same param object, which the
 * token overloads mutate before loading.
 */
package com.zj.ada.ys.biz.screenvideo

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.loader.VideoAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack
import com.zj.ada.ys.ext.AdLogger

@Keep
class EzvizScreenVideoAd(private val context: Context,
                         private val param: EzvizAdParam,
                         private var screenVideoAdListener: EzvizScreenVideoAdListener) {
    /**
     * Each wrapper owns its own engine, and destroy forwards to it.
     */
    private val ezvizAdEngine = EzvizAdEngine(context)

    /**
     * Each callback reads the current listener when it fires and attaches getAdInfo(), the
     * engine's current ad info, which may be null.
     */
    private val adSdkCallBack = object : AdSdkCallBack() {
        override fun onAdClick() {
            screenVideoAdListener.onAdClick(getAdInfo())
        }

        override fun onAdClose(ad: View?): Boolean {
            screenVideoAdListener.onAdClose(getAdInfo())
            // Always returns false to the engine, whatever the listener does.
            return false
        }

        override fun onAdEmpty() {
            // A no-fill result is reported through onAdError with fixed codes 0 and 21, not
            // through a separate callback.
            screenVideoAdListener.onAdError(EzvizAdError(0, 21, "广告无填充"))
        }

        override fun onAdExposed() {
            screenVideoAdListener.onAdShow(getAdInfo())
        }

        override fun onAdFail(errorCode: Int, errorMsg: String) {
            // The first code is 1 when the engine flags the ad as video and 0 otherwise; for
            // example, onAdFail(500, msg) on a video ad yields EzvizAdError(1, 500, msg).
            if (ezvizAdEngine.isVideo) {
                screenVideoAdListener.onAdError(EzvizAdError(1, errorCode, errorMsg))
            } else {
                screenVideoAdListener.onAdError(EzvizAdError(0, errorCode, errorMsg))
            }
        }

        override fun onAdLoaded() {
            screenVideoAdListener.onAdLoaded(getAdInfo())
        }
    }

    private val videoAdListener = object : VideoAdListener {
        override fun onVideoComplete() {
            screenVideoAdListener.onVideoComplete()
        }

        override fun onVideoFailed(errorCode: Int, errorMsg: String) {
            // Playback failures always carry first code 1 and go to onVideoError, not onAdError.
            screenVideoAdListener.onVideoError(EzvizAdError(1, errorCode, errorMsg))
        }

        override fun onVideoStart() {
            screenVideoAdListener.onVideoStart()
        }
    }

    init {
        ezvizAdEngine.registerAdSdkCallBack(adSdkCallBack)
        ezvizAdEngine.registerVideoAdListener(videoAdListener)
    }

    fun getSDKInfo(localParam: Map<String, Any>?, listener: EzvizAdSDKInfoListener) {
        ezvizAdEngine.requestSdkInfo(param, listener)
    }

    fun loadFullScreenAd() {
        ezvizAdEngine.loadFullScreen(param, true, false)
    }

    fun loadFullScreenAndShow() {
        ezvizAdEngine.loadFullScreen(param, false, false)
    }

    fun getSDKInfo(): String? {
        // Loads with both flags true only when the engine has no sdkInfo yet, then builds the
        // returned string from param.
        if (ezvizAdEngine.sdkInfo.isNullOrEmpty()) {
            ezvizAdEngine.loadFullScreen(param, true,true)
        }
        return ezvizAdEngine.buildSdkInfo(param);
    }

    fun loadFullScreenAd(token: String) {
        // The token stays on the shared param, so later loads without a token reuse it.
        param.token = token
        ezvizAdEngine.loadFullScreen(param, true, false)
    }

    fun loadFullScreenAndShow(token: String) {
        param.token = token
        ezvizAdEngine.loadFullScreen(param, false, false)
    }

    fun destroy() {
        ezvizAdEngine.destroy()
    }

    fun getAdInfo(): EzvizAdInfo? {
        return ezvizAdEngine.currentAdInfo()
    }

    fun getBuyerId(localParam: Map<String, Any>?): String {
        return ezvizAdEngine.buyerId()
    }

    fun isAdReady(): Boolean {
        return ezvizAdEngine.isAdReady()
    }

    fun setScreenVideoAdListener(listener: EzvizScreenVideoAdListener) {
        screenVideoAdListener = listener
        ezvizAdEngine.adSdkCallBack = adSdkCallBack
        ezvizAdEngine.videoAdListener = videoAdListener
    }

    fun showFullScreenAd(activity: Activity) {
        AdLogger.log("EzvizAdEngine, showAd activity");
        ezvizAdEngine.showAd(activity, null)
    }
}
