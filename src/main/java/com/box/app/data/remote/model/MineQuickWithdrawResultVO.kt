package com.box.app.data.remote.model

/** 一键提现结果 */
data class MineQuickWithdrawResultVO(
    val withdrawOrderNo: String? = "",
    val amount: Double = 0.0,
    val availableCashAfter: Double = 0.0,
    val message: String = ""
)
