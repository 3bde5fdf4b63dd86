/*
 * Wraps an EzvizAdEngine for splash ads and forwards its callbacks, including skip, countdown
 * finish and close, to an EzvizSplashAdListener. Only the ad callback is registered in init. It
 * reads the splashAdListener field on each event, so setSplashAdListener takes effect for later
 * events. loadAd loads with a null container, while loadAndShow passes its container to the
 * engine; showAd displays a loaded ad in a given container. The token overloads store the token on
 * the shared param before loading.
 */
package com.zj.ada.ys.biz.splash

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack

@Keep
class EzvizSplashAd(private val context: Context,
                    private val param: EzvizAdParam,
                    private var splashAdListener: EzvizSplashAdListener) {
    private val ezvizAdEngine = EzvizAdEngine(context)

    private val adSdkCallBack = object : AdSdkCallBack() {
        override fun onAdClick() {
            splashAdListener.onAdClick(getAdInfo())
        }

        // The end of the countdown reaches the listener as onAdTimeOver.
        override fun onAdCountDownFinish() {
            splashAdListener.onAdTimeOver(getAdInfo())
        }

        override fun onAdEmpty() {
            splashAdListener.onAdError(EzvizAdError(0, 21, "广告无填充"))
        }

        override fun onAdExposed() {
            splashAdListener.onAdShow(getAdInfo())
        }

        override fun onAdFail(errorCode: Int, errorMsg: String) {
            // The first code is 1 if the engine marks the ad as video and 0 otherwise, as in the
            // full-screen wrapper.
            if (ezvizAdEngine.isVideo) {
                splashAdListener.onAdError(EzvizAdError(1, errorCode, errorMsg))
            } else {
                splashAdListener.onAdError(EzvizAdError(0, errorCode, errorMsg))
            }
        }

        override fun onAdLoaded() {
            splashAdListener.onAdLoaded(getAdInfo())
        }

        override fun onAdSkip() {
            splashAdListener.onAdSkip(getAdInfo())
        }

        // The skip flag is ignored, so every splash close reaches onAdClose in the same way.
        override fun onSplashAdClose(skip: Boolean) {
            splashAdListener.onAdClose(getAdInfo())
        }
    }

    init {
        ezvizAdEngine.registerAdSdkCallBack(adSdkCallBack)
    }

    fun getSDKInfo(localParam: Map<String, Any>?, listener: EzvizAdSDKInfoListener) {
        ezvizAdEngine.requestSdkInfo(param, listener)
    }

    fun loadAd() {
        ezvizAdEngine.loadSplash(null, param, true, false)
    }

    fun loadAndShow(container: ViewGroup) {
        ezvizAdEngine.loadSplash(container, param, false, false)
    }

    fun getSDKInfo(): String? {

        // Loads with a null container and both flags true only if sdkInfo is null or empty, then
        // builds the info from param.
        if (ezvizAdEngine.sdkInfo.isNullOrEmpty()) {
            ezvizAdEngine.loadSplash(null, param, true, true)
        }
        return ezvizAdEngine.buildSdkInfo(param);
    }

    fun loadAd(token: String) {
        // The token persists on param for later calls.
        param.token = token
        ezvizAdEngine.loadSplash(null, param, true, false)
    }

    fun loadAndShow(container: ViewGroup, token: String) {
        param.token = token
        ezvizAdEngine.loadSplash(container, param, false, false)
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

    fun setSplashAdListener(listener: EzvizSplashAdListener) {
        splashAdListener = listener
        ezvizAdEngine.adSdkCallBack = adSdkCallBack
    }

    fun showAd(container: ViewGroup) {
        ezvizAdEngine.showSplash(container)
    }
}
