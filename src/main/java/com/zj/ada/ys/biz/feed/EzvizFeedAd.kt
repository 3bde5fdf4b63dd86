/*
 * Wraps an EzvizAdEngine to load and show an express feed ad, and turns the engine's callbacks
 * into EzvizFeedAdListener calls that carry the current ad info. The constructor attaches two
 * internal listeners to the engine. Each load method then sets the ad type and container before
 * calling requestAd: a null container means load only, and a given container means load and then
 * render into it. Video playback events reach an EzvizAdMediaListener only after
 * setAdMediaListener has been called. The token variants write param.token first, so the token
 * stays on the shared param for later requests.
 */
package com.zj.ada.ys.biz.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdMediaListener
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.loader.VideoAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack

@Keep
class EzvizFeedAd(private val context: Context, private val param: EzvizAdParam, private var feedAdListener:
EzvizFeedAdListener) {
    private val ezvizAdEngine = EzvizAdEngine(context)
    private var adMediaListener: EzvizAdMediaListener? = null

    /**
     * Each engine event is forwarded with getAdInfo() read at the moment of the callback, so the
     * listener sees whatever ad the engine holds then, which may be null.
     */
    private val adSdkCallBack = object : AdSdkCallBack() {
        override fun onAdLoaded() {
            feedAdListener.onAdLoaded(getAdInfo())
        }

        override fun onAdFail(code: Int, message: String) {
            // The first EzvizAdError argument is 1 while the engine is in video mode and 0
            // otherwise; the code and message pass through unchanged.
            if (ezvizAdEngine.isVideoMode) {
                feedAdListener.onAdError(EzvizAdError(1, code, message))
            } else {
                feedAdListener.onAdError(EzvizAdError(0, code, message))
            }
        }


        override fun onAdExposed() {
            feedAdListener.onAdShow(getAdInfo())
        }

        override fun onAdClick() {
            feedAdListener.onAdClick(getAdInfo())
        }

        override fun onAdClose(view: View?): Boolean {
            feedAdListener.onAdClose(getAdInfo())
            return false
        }

        override fun onAdEmpty() {
            // A no-fill result is reported through onAdError with the fixed code 21, not through a
            // separate callback.
            feedAdListener.onAdError(EzvizAdError(0, 21, "广告无填充"))
        }
    }

    /**
     * Forwards playback events to adMediaListener; while that field is null, the events are
     * dropped.
     */
    private val videoAdListener: VideoAdListener = object : VideoAdListener {
        override fun onVideoStart() {
            adMediaListener?.onVideoStart()
        }

        override fun onVideoComplete() {
            adMediaListener?.onVideoComplete()
        }

        override fun onVideoFailed(code: Int, message: String) {
            adMediaListener?.onVideoError(EzvizAdError(1, code, message))
        }
    }

    /**
     * Both forwarders are attached here, so they are in place before any request method can run.
     */
    init {
        ezvizAdEngine.setCallBack(adSdkCallBack)
        ezvizAdEngine.setVideoListener(videoAdListener)
    }

    fun getSDKInfo(): String? {
        // prepare is called with the feed ad type before sdkInfo is read.
        ezvizAdEngine.prepare(param, NativeAdType.EXPRESS_FEED_AD)
        return ezvizAdEngine.sdkInfo(param)
    }
    fun loadAd() {
        ezvizAdEngine.adType = NativeAdType.EXPRESS_FEED_AD
        // Clearing the container keeps a container set by an earlier loadAndShow from being used
        // for this load-only request.
        ezvizAdEngine.adContainer = null
        ezvizAdEngine.requestAd(param, true, false)
    }
    fun loadAndShow(container: ViewGroup) {
        ezvizAdEngine.adType = NativeAdType.EXPRESS_FEED_AD
        ezvizAdEngine.adContainer = container
        ezvizAdEngine.requestAd(param, false, false)
    }

    fun getSDKInfo(map: Map<String, Any>?, listener: EzvizAdSDKInfoListener) {
        ezvizAdEngine.fetchSdkInfo(param, listener)
    }

    fun loadAd(token: String) {
        param.token = token
        ezvizAdEngine.adType = NativeAdType.EXPRESS_FEED_AD
        ezvizAdEngine.adContainer = null
        ezvizAdEngine.requestAd(param, true, false)
    }

    fun loadAndShow(container: ViewGroup, token: String) {
        param.token = token
        ezvizAdEngine.adType = NativeAdType.EXPRESS_FEED_AD
        ezvizAdEngine.adContainer = container
        ezvizAdEngine.requestAd(param, false, false)
    }

    fun destroy() {
        ezvizAdEngine.release()
    }


    fun getAdInfo(): EzvizAdInfo? {
        return ezvizAdEngine.adInfo()
    }

    fun getBuyerId(map: Map<String, Any>?): String {
        return ezvizAdEngine.buyerId()
    }

    fun isAdReady(): Boolean {
        return ezvizAdEngine.isAdReady()
    }

    fun setAdMediaListener(listener: EzvizAdMediaListener){
        adMediaListener = listener
        // The same forwarder object is assigned again; it reads the adMediaListener field on each
        // event, so a new listener takes effect without new engine wiring.
        videoAdListener?.let { ezvizAdEngine.videoAdListener = it }
    }

    fun setFeedAdListener(listener: EzvizFeedAdListener) {
        feedAdListener = listener

        // The callback object reads feedAdListener on each event, so replacing the listener
        // redirects all later ad events.
        adSdkCallBack?.let {
            ezvizAdEngine.adSdkCallBack = it
        }
    }




    /**
     * Pairs with loadAd, which requests an ad without a container and leaves the rendering to this
     * call.
     */
    fun showAd(container: ViewGroup) {
        ezvizAdEngine.showAd(container)
    }

}
