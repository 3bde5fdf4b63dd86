/*
 * Records one claimed sign-in reward: activity day, reward type, amount, coin flow identifiers and
 * claim time.
 */
package com.box.app.data.remote.model

data class NewUserSignInRewardVO(
    val configVersion: String = "",
    val dayOfActivity: Int = 0,
    val activityId: String = "",
    val rewardType: String = "",
    val claimAmount: Double = 0.0,
    val coinFlowId: Long = 0L,
    val flowNo: String = "",
    val claimedAt: String = "",
)
