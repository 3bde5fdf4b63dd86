/*
 * Pairs a coin amount with a lock-day count; both are required.
 */
package com.box.app.data.remote.model

data class PiggyBankQuoteDTO(
    val coinAmount: Long,
    val lockDays: Int
)
