/*
 * Wraps an EzvizAdEngine for a banner slot. The engine is built from the context and receives an
 * AdSdkCallBack in init. Each engine event is forwarded to the current EzvizBannerAdListener,
 * together with the engine's ad info at that moment. Every request passes the shared param to
 * requestAd, and a token is written into that param first, so it persists for later calls.
 * Preloading passes a null container, and the ad is shown later with showAd; loadAndShow passes
 * its container directly.
 */
package com.zj.ada.ys.biz.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack

@Keep
class EzvizBannerAd(
    /**
     * 上下文
     */
    private val context: Context,

    /**
     * 参数
     */
    private val param: EzvizAdParam,

    /**
     * 广告监听回调
     */
    private var bannerAdListener: EzvizBannerAdListener
) {

    /**
     * 广告引擎
     */
    private val ezvizAdEngine: EzvizAdEngine = EzvizAdEngine(context)

    /**
     * 广告回调
     */
    private val adSdkCallBack: AdSdkCallBack = object : AdSdkCallBack() {
        /**
         * 广告准备好
         */
        override fun onAdLoaded() {
            bannerAdListener.onAdLoaded(getAdInfo())
        }

        /**
         * 广告展示
         */
        override fun onAdExposed() {
            bannerAdListener.onAdShow(getAdInfo())
        }

        /**
         * 广告关闭
         */
        override fun onAdClose(view: View?): Boolean {
            bannerAdListener.onAdClose(getAdInfo())
            return false
        }

        /**
         * 广告点击
         */
        override fun onAdClick() {
            bannerAdListener.onAdClick(getAdInfo())
        }

        /**
         * 广告失败
         */
        override fun onAdFail(code: Int, errorMsg: String) {
            // The vendor value depends on bidding mode, while code and message pass through
            // unchanged: code 3 with bidding on gives vendor 1 and code 3, and with bidding off
            // gives vendor 0 and code 3.
            bannerAdListener.onAdError(
                if (ezvizAdEngine.bidding) EzvizAdError(
                    errorVendor = 1,
                    errorCode = code,
                    reason = errorMsg
                ) else EzvizAdError(
                    errorVendor = 0,
                    errorCode = code,
                    reason = errorMsg
                )
            )
        }

        /**
         * 广告无填充
         */
        override fun onAdEmpty() {
            // An empty fill always becomes vendor 0 with the fixed code 21, whatever the bidding
            // mode, unlike onAdFail.
            bannerAdListener.onAdError(
                EzvizAdError(
                    errorVendor = 0,
                    errorCode = 21,
                    reason = "广告无填充"
                )
            )
        }
    }

    init {
        // The callback is installed once here. Because it reads bannerAdListener on every event,
        // swapping the listener later redirects events without reinstalling it.
        ezvizAdEngine.callback = adSdkCallBack
    }

    /**
     * 获取SDKInfo
     * @param listener SDKInfo回调
     */
    fun getSDKInfo(datas: Map<String, Any?>?, listener: EzvizAdSDKInfoListener) {
        // datas is not used; the engine receives only param and listener.
        ezvizAdEngine.getSDKInfo(param, listener)
    }

    /**
     * 广告预加载
     */
    fun loadAd() {
        // Preload: no container and the first flag true; loadAndShow differs only in passing a
        // container and false.
        ezvizAdEngine.requestAd(null, param, true, false)
    }

    /**
     * 广告加载并且展示
     * @param container 广告容器
     */
    fun loadAndShow(container: ViewGroup) {
        ezvizAdEngine.requestAd(container, param, false, false)
    }

    /**
     * 获取SDKInfo，尚未获取时先发起请求
     */
    fun getSDKInfo(): String? {
        val sdkInfo = ezvizAdEngine.sdkInfo
        if (sdkInfo.isNullOrEmpty()) {
            // When the engine holds no SDK info (null or empty), a request with both flags true is
            // started, and the value is then read from the engine straight away.
            ezvizAdEngine.requestAd(null, param, true, true)
        }
        return ezvizAdEngine.getSDKInfo(param)
    }

    /**
     * 广告预加载
     * @param token 广告Token
     */
    fun loadAd(token: String) {
        // The token is stored in the shared param, so it also applies to every later request made
        // with this param.
        param.setToken(token)
        ezvizAdEngine.requestAd(null, param, true, false)
    }

    /**
     * 广告加载并且展示
     * @param container 广告容器
     * @param token 广告Token
     */
    fun loadAndShow(container: ViewGroup, token: String) {
        param.setToken(token)
        ezvizAdEngine.requestAd(container, param, false, false)
    }

    /**
     * 广告销毁
     */
    fun destroy() {
        ezvizAdEngine.destroy()
    }

    /**
     * 获取广告的信息
     */
    fun getAdInfo(): EzvizAdInfo? {
        return ezvizAdEngine.getAdInfo()
    }

    /**
     * datas is not used.
     */
    fun getBuyerId(datas: Map<String, Any?>?): String {
        return ezvizAdEngine.getBuyerId()
    }

    /**
     * 广告是否准备好了
     */
    fun isAdReady(): Boolean {
        return ezvizAdEngine.isAdReady()
    }

    /**
     * @param listener 广告监听回调
     */
    fun setBannerAdListener(listener: EzvizBannerAdListener) {
        this.bannerAdListener = listener
        // Assigns the same adSdkCallBack object to the engine's sdkCallBack property, which is a
        // different property from the callback set in init.
        ezvizAdEngine.sdkCallBack = adSdkCallBack
    }

    /**
     * @param container 广告容器
     */
    fun showAd(container: ViewGroup) {
        // Counterpart to loadAd, which requests an ad without a container.
        ezvizAdEngine.showAd(container)
    }
}
