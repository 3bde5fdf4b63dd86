/*
 * Carries a reminder evaluation result; the defaults describe no reminder, type "NONE", priority
 * zero and empty text.
 */
package com.box.app.data.remote.model

data class PiggyBankReminderEvaluateVO(
    val hasReminder: Boolean = false,
    val reminderType: String = "NONE",
    val priority: Int = 0,
    val orderId: String = "",
    val reminderKey: String = "",
    val title: String = "",
    val message: String = ""
)
