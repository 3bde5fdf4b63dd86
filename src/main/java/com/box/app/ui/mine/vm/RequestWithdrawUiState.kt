/*
 * Withdrawal request result: order number, amount, cash left after, and messages, defaulting to
 * zero or empty.
 */
package com.box.app.ui.mine.vm

data class RequestWithdrawUiState(
    val loading: Boolean = false,
    val withdrawOrderNo: String = "",
    val withdrawAmount: Double = 0.0,
    val availableCashAfter: Double = 0.0,
    val withdrawMessage: String = "",
    val errorMessage: String = "",
)
