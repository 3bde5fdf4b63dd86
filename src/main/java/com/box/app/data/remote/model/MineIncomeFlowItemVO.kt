package com.box.app.data.remote.model

/** 收入明细流水 */
data class MineIncomeFlowItemVO(
    val id: Long = 0L,
    val tradeTypeLabel: String = "",
    val changeScene: String = "",
    val amountLine: String = "",
    val cashUnit: Boolean = false,
    val signedAmount: Double = 0.0,
    val tradeTime: String = ""
)
