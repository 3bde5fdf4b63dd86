package com.box.app.data.remote.model

/** 一键提现请求 */
data class MineQuickWithdrawDTO(
    val tierId: Int = 0,
    val channel: String = "WECHAT"
)
