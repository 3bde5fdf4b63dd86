/*
 * Banner events from EarnIntent.showBanner, each carrying eCPM info and a trans id that may be
 * null.
 */
package callback

import model.AdEcpmInfo

/**
 * 横幅广告回调
 */
interface BannerAdCallback {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
}
