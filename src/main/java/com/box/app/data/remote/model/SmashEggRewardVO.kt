/*
 * Holds a reward type string and a Long reward count, defaulting to empty and zero.
 */
package com.box.app.data.remote.model

data class SmashEggRewardVO(
    val rewardType: String = "",      // 奖励类型
    val rewardNum: Long = 0           // 奖励数量
)
