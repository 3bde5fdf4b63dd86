/*
 * Holds one cap on a single coin deposit, zero unless given.
 */
package com.box.app.data.remote.model

data class PiggyBankQuoteVO(
    val maxSingleDepositCoin: Long = 0
)
