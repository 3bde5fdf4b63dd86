/*
 * Carries one withdrawal record: amount, apply time, order number, raw and display status, plus
 * flags for receipt confirmation and failure hints.
 */
package com.box.app.data.remote.model

data class MineWithdrawRecordItemVO(
    val id: Long = 0L,
    val withdrawAmount: Double = 0.0,
    val applyTime: String = "",
    val withdrawOrderNo: String = "",
    val orderStatusRaw: String = "",
    val displayStatus: String = "",
    val displayStatusCode: String = "",
    val showConfirmReceiptButton: Boolean = false,
    val needUserConfirm: Boolean = false,
    val showFailureSubHint: Boolean = false,
)
