/*
 * Holds coin balance, estimated cash value and piggy-bank coins; exchange defaults to enabled.
 */
package com.box.app.data.remote.model

data class ExchangeGuideVO(
    val availableCoin: Long = 0,
    val estimatedCashAmount: Double = 0.0,
    val piggyBankCoinAmount: Long? = null,
    val coinExchangeEnabled: Boolean = true
)
