/*
 * Receives the events of EarnIntent.showInterstitial. An implementation must define every method
 * except onVideoComplete, and each method gets nullable eCPM info and trans id.
 */
package callback

import model.AdEcpmInfo

/**
 * 插屏广告回调
 */
interface IntersAdCallback {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdLoaded(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?)

    /** 视频播放完成，默认不处理 */
    fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?) {}
}
