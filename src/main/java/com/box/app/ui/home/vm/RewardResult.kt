package com.box.app.ui.home.vm

import com.box.app.data.remote.model.NewUserSignInRewardVO

/**
 * 新用户签到奖励领取结果
 */
sealed class RewardResult {
    /** 领取成功并携带奖励信息 */
    data class Success(val reward: NewUserSignInRewardVO) : RewardResult()

    /** 领取失败并携带错误信息 */
    data class Failure(val message: String) : RewardResult()
}
