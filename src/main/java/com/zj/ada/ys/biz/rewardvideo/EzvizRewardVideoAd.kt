/*
 * Wraps one EzvizAdEngine built from the given context and forwards its load, show, info and
 * lifecycle calls to it using the stored param. Engine events come in through two callback
 * objects. These pass the events on to the current EzvizRewardVideoAdListener and add the engine's
 * current ad info where the listener takes it.
 */
package com.zj.ada.ys.biz.rewardvideo

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.annotation.Keep

import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack
import com.zj.ada.ys.ext.AdLogger

@Keep
class EzvizRewardVideoAd(private val context: Context,
                         private val param: EzvizAdParam,
                         private var rewardVideoAdListener: EzvizRewardVideoAdListener
) {
    private val ezvizAdEngine: EzvizAdEngine

    init {
        // The engine is created in the first init block, before the callback properties below are
        // initialized.
        ezvizAdEngine = EzvizAdEngine(context)
    }

    fun loadAd() {
        // This passes true here and false in loadAndShow, and that flag is the only difference
        // between the two paths.
        ezvizAdEngine.loadAd(param,true)
    }

    fun loadAndShow() {
        ezvizAdEngine.loadAd(param,false)
    }

    fun getSDKInfo(): String? {
        val sdkInfo = ezvizAdEngine.sdkInfo
        if (sdkInfo.isNullOrEmpty()) {
            // When the engine has no cached SDK info, the info is prepared first, and the returned
            // string always comes from buildSdkInfo.
            ezvizAdEngine.prepareSdkInfo(param,true, enablePrivacy = true)
        }
        return ezvizAdEngine.buildSdkInfo(param)
    }

    fun getSDKInfo(settings: Map<String, Any?>?, adSDKInfoListener: EzvizAdSDKInfoListener) {
        // The result reaches adSDKInfoListener instead of being returned.
        ezvizAdEngine.requestSdkInfo(param,adSDKInfoListener)
    }

    fun loadAd(token: String) {
        // The token is written onto the shared param, so later loads without a token reuse it.
        param.setToken(token)
        ezvizAdEngine.loadAd(param, true)
    }

    fun loadAndShow(token: String) {
        param.setToken(token)
        ezvizAdEngine.loadAd(param, false)
    }

    fun destroy() {
        ezvizAdEngine.destroy()
    }

    fun getAdInfo(): EzvizAdInfo? {
        return ezvizAdEngine.currentAdInfo()
    }

    fun getBuyerId(settings: Map<String, Any?>?): String {
        return ezvizAdEngine.buyerId()
    }

    fun isAdReady(): Boolean {
        return ezvizAdEngine.isAdReady()
    }

    private val  adSdkCallBack= object  :AdSdkCallBack(){
        override fun onAdLoaded() {
            rewardVideoAdListener.onAdLoaded(getAdInfo())
        }

        override fun onAdFail(code: Int, message: String) {
            // The first EzvizAdError argument is 1 when the engine is in customer mode and 0
            // otherwise, and code and message pass through unchanged.
            if(ezvizAdEngine.customerMode){
                rewardVideoAdListener.onAdError(EzvizAdError(1,code, message))
            }else{
                rewardVideoAdListener.onAdError(EzvizAdError(0,code, message))
            }
        }

        override fun onAdExposed() {
            rewardVideoAdListener.onAdShow(getAdInfo())
        }

        override fun onAdClose(popupInfo: View?):Boolean {
            rewardVideoAdListener.onAdClose(getAdInfo())
            return false
        }

        override fun onAdClick() {
            rewardVideoAdListener.onAdClick(getAdInfo())
        }

        override fun onAdEmpty() {
            // An empty fill is reported as an error with the fixed code 21.
            rewardVideoAdListener.onAdError(EzvizAdError(0,21, "广告无填充"))
        }
    }

    private val  rewardAdListener = object : RewardAdListener {

        override fun onReward(token: String?) {

            rewardVideoAdListener.onReward(getAdInfo())
        }

        override fun onVideoStart() {
            rewardVideoAdListener.onVideoStart()
        }

        override fun onVideoComplete() {
            rewardVideoAdListener.onVideoComplete()
        }
    }

    // Registered after the callbacks above are initialized
    init {
        ezvizAdEngine.registerAdSdkCallBack(adSdkCallBack)
        ezvizAdEngine.registerRewardAdListener(rewardAdListener)
    }

    fun setRewardVideoAdListener(listener: EzvizRewardVideoAdListener) {
        // The callbacks read this field at each event, so events after the swap go to the new
        // listener, and the same callback objects are set on the engine again.
        this.rewardVideoAdListener = listener
        if (adSdkCallBack != null){
            ezvizAdEngine.adSdkCallBack=adSdkCallBack
        }
        if (rewardAdListener != null){
            ezvizAdEngine.rewardAdListener=rewardAdListener
        }
    }

    fun showAd(activity: Activity) {
        AdLogger.log("EzvizAdEngine, showAd activity");
        ezvizAdEngine.showAd(activity,null);
    }
}
