/*
 * Receives the events of EarnIntent.showReward. Ad events carry nullable eCPM info and trans id.
 * onReward adds validity, an int type and an optional Bundle, while onAdLoadError reports a code
 * and a non-null message.
 */
package callback

import android.os.Bundle
import model.AdEcpmInfo

/**
 * 激励广告回调
 */
interface RewardAdListener2 {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onReward(
        adEcpmInfo: AdEcpmInfo?, transId: String?, isRewardValid: Boolean, rewardType: Int,
        extraInfo: Bundle?
    )
    fun onAdLoadError(errorCode: Int, errorMsg: String)
}
