/*
 * Rewarded-ad listener for doubling a piggy bank claim. When the ad closes, it calls
 * claimPiggyBankReward on the home repository with the order and group ids, but only if the reward
 * has arrived. The outcome goes to onDoubleClaimResult: the response on success, and null when
 * there is no reward, the request fails, or launchTask reports an error.
 */
package com.box.app.base

import app.ad.delegate.RewardAdStateDelegate
import model.AdEcpmInfo
import com.box.app.ad.vm.AdsViewModel
import com.box.app.data.remote.model.PiggyBankClaimVO

/**
 * 小金库翻倍领取激励广告监听器。
 *
 * 广告关闭且拿到奖励后，调用 homeRepository.doublePiggyBankWithCode() 完成翻倍领取。
 */
class DoubleClaimRewardAdListener(
    unitId: String,
    private val commonViewModel: CommonViewModel,
    private val onDoubleClaimResult: (PiggyBankClaimVO?) -> Unit,
    private val orderId: String,
    private val groupId: String,
    adsViewModel: AdsViewModel
) : RewardAdStateDelegate(adsViewModel, unitId) {

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onAdShow(adInfo: AdEcpmInfo?, message: String?) {
        super.onAdShow(adInfo, message)
    }

    override fun onAdClose(adInfo: AdEcpmInfo?, message: String?) {
        super.onAdClose(adInfo, message)

        // 关闭时仅在已获得奖励后调用翻倍领取接口，否则回调 null
        if (isRewardArrived) {
            // The first lambda is launchTask's error handler, so exceptions also reach the caller
            // as null.
            commonViewModel.launchTask(
                { _ ->
                    onDoubleClaimResult(null)
                },
                block = {
                    commonViewModel.homeRepository
                        .claimPiggyBankReward(orderId, groupId)
                        .onSuccess { resp ->
                            onDoubleClaimResult(resp)
                        }.onFailure {
                            onDoubleClaimResult(null)
                        }
                }
            )
        } else {
            // A user who skips the ad still gets exactly one null callback.
            onDoubleClaimResult(null)
        }
    }

}
