/*
 * Holds whether a reward was published and its integer amount.
 */
package com.box.app.data.remote.model

data class ValidTakuCallBackVo(
    val isRewardPublished: Boolean,
    val rewardAmount: Int
)
