/*
 * Handles the gold-egg page: it checks smash-egg eligibility, shows a rewarded ad, and claims the
 * silver-egg reward. The two repository calls go through launchResult with a request block, a
 * callback that receives the result, and a third lambda that passes its argument to
 * sendCommonToast. The ad request is handed unchanged to the inherited handleShowRewardAd. No
 * state is kept between calls.
 */
package com.box.app.ui.home.vm

import android.app.Activity
import ad.UuidGenerator
import app.repository.MineApi
import com.box.app.base.CommonViewModel
import com.box.app.data.remote.model.SmashEggEligibilityVO
import com.box.app.data.remote.model.SmashEggRewardVO
import com.box.app.data.remote.model.ValidTakuCallBackVo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 金蛋页的 VM：砸蛋资格校验、激励广告展示、银蛋奖励领取。
 */
@HiltViewModel
class GoldEggsViewModel @Inject constructor(private val repository: MineApi) :
    CommonViewModel() {

    fun checkSmashEggEligibility(resultCb: (SmashEggEligibilityVO) -> Unit) {
        launchResult({ repository.fetchSmashEggEligibility() },
            { resultCb(it) },
            { sendCommonToast(it) })
    }

    fun showRewardAd(
        activity: Activity,
        sourceType: String,
        triggerPoint: String,
        taskId: String,
        groupId: String,
        resultCb: (ValidTakuCallBackVo?, String) -> Unit,
        function: (() -> Unit)? = null
    ) {
        handleShowRewardAd(activity, sourceType, triggerPoint, taskId, groupId, resultCb, function)
    }

    fun silverEggsReward(msg: String? = "0.0", function: ((SmashEggRewardVO) -> Unit)? = null) {
        // groupId 与 ecpm 在发起请求前确定一次
        val groupId = UuidGenerator.newRandomId()
        // A missing or non-numeric msg becomes 0.0: "1.25" gives 1.25, while null or "abc" gives
        // 0.0.
        val ecpmValue = msg?.toDoubleOrNull() ?: 0.0
        launchResult(
            {
                repository.smashEgg(groupId, ecpmValue)
            },
            {
                // If no callback is passed, the reward result is dropped; only errors are shown,
                // as a toast.
                function?.invoke(it)
            },
            {
                sendCommonToast(it)
            })
    }
}
