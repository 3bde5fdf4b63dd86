package com.box.app.data.remote.model

/**
 * 提现绑定状态单通道
 */
data class MineWithdrawChannelVO(
    val channel: String = "",
    val bound: Boolean = false,
    val nickname: String = "",
    val avatar: String = "",
    val withdrawEnabled: Boolean = false
)
