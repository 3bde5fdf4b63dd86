package com.box.app.data.remote.model

/**
 * 小金库存入选项 VO
 */
data class PiggyBankOptionVO(
    val lockDays: Int = 0,
    val yieldRate: Double = 0.0,
    val text: String = ""
)
