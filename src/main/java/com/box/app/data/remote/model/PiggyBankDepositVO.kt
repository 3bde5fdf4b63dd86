package com.box.app.data.remote.model

/**
 * 小金库存入记录 VO
 */
data class PiggyBankDepositVO(
    val orderId: String = "",
    val depositTime: String = "",
    val status: String = "",
    val coinAmount: Long = 0,
    val lockDays: Int = 0,
    val yieldRate: Double = 0.0,
    val expectedYield: Long = 0,
    val expectedTotalAmount: Long = 0,
    val maturityTime: String = "",
    val availableCoinAfter: Long = 0,
    val coinFrozenBalanceAfter: Long = 0
)
