/*
 * Rewarded-ad listener that stores the ad's transaction id when the ad shows. On close it notifies
 * onAdClosed and, if the reward arrived, sends a validation intent to the app-level ads view
 * model. The transaction id is kept in a shared Ref.ObjectRef, so the caller and the close handler
 * read the same value. The result callback fires only when validation returns a non-null result.
 */
package com.box.app.base

import android.os.Bundle
import com.box.app.App
import app.ad.delegate.RewardAdStateDelegate
import model.AdEcpmInfo
import com.box.app.ad.vm.AdsViewModel
import com.box.app.data.remote.model.ValidTakuCallBackVo
import kotlin.jvm.internal.Ref

class ValidTakuAdListener(
    adsViewModel: AdsViewModel,
    unitId: String,
    private val groupId: String,
    private val transRef: Ref.ObjectRef<String>,
    private val onAdClosed: (() -> Unit)?,
    private val welfareSource: String,
    private val callback: (ValidTakuCallBackVo, String) -> Unit
) : RewardAdStateDelegate(adsViewModel, unitId, groupId) {

    override fun onAdShow(adInfo: AdEcpmInfo?, message: String?) {
        super.onAdShow(adInfo, message)
        // This becomes an empty string when adInfo or its transId is null, and it must be set
        // before close so the validation intent can read it.
        transRef.element = adInfo?.transId ?: ""
    }

    override fun onAdClose(adInfo: AdEcpmInfo?,message: String?) {
        super.onAdClose(adInfo, message)
        // This runs on every close, before the reward check and whether or not a reward arrived.
        onAdClosed?.invoke()
        if (isRewardArrived) {
            // The intent goes to the view model from App.getAdsViewModel2(), not the one passed to
            // the superclass. A null message is sent as an empty string, and a null vo skips
            // callback.
            App.getAdsViewModel2().handleIntent(
                AdsViewModel.AdsIntent.ValidTakuCallbackIntent(
                    message ?: "",
                    groupId,
                    transRef.element,
                    welfareSource,
                    { vo, msg -> vo?.let { callback(it, msg) } }
                )
            )
        }
    }

    override fun onReward(
        ecpmInfo: AdEcpmInfo?,
        message: String?,
        isVerify: Boolean,
        rewardItemAmount: Int,
        extra: Bundle?
    ) {
        // Only delegates to the superclass.
        super.onReward(ecpmInfo, message, isVerify, rewardItemAmount, extra)
    }
}
