/*
 * Shared by showNative and showGlobalNative in EarnIntent; the eCPM info and trans id may be null.
 */
package callback

import model.AdEcpmInfo

/**
 * 信息流广告回调
 */
interface FeedCallback {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
}
