/*
 * Receives the events of EarnIntent.showSplash; errors arrive as non-null messages, and closing
 * carries an int close type.
 */
package callback

import model.AdEcpmInfo

/**
 * 开屏广告回调
 */
interface SplashAdListener {
    fun onAdLoaded(adEcpmInfo: AdEcpmInfo?)
    fun onLoadError(errMsg: String)
    fun onShowSuccess(adEcpmInfo: AdEcpmInfo?)
    fun onShowError(errMsg: String)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?)
    fun onAdClose(closeType: Int, adEcpmInfo: AdEcpmInfo?)
}
