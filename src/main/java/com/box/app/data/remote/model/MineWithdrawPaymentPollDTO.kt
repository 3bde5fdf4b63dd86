/*
 * Carries only a withdraw order number, defaulting to an empty string.
 */
package com.box.app.data.remote.model

data class MineWithdrawPaymentPollDTO(
    val withdrawOrderNo: String = "",
)
