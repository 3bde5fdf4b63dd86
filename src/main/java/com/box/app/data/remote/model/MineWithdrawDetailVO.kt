/*
 * Immutable value object describing one withdrawal order's detail, with identifiers, status texts,
 * confirmation flags, amount, timestamps and failure reason.
 */
package com.box.app.data.remote.model

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor, and an
 * all-default instance holds empty strings, zero amount and false flags.
 */
data class MineWithdrawDetailVO(
    val id: Long = 0L,
    val withdrawOrderNo: String = "",
    val displayStatus: String = "",
    val displayStatusCode: String = "",
    val orderStatus: String = "",
    val showConfirmReceiptButton: Boolean = false,
    val needUserConfirm: Boolean = false,
    val canInvokeWechatConfirm: Boolean = false,
    val packageInfo: String = "",
    val wechatAppId: String = "",
    val wechatMchNo: String = "",
    val channelOrderStatus: String = "",
    val withdrawAmount: Double = 0.0,
    val applyTime: String = "",
    val auditTime: String = "",
    val arrivalTime: String = "",
    val failureReason: String = "",
    val syncedFromChannel: Boolean = false
)
