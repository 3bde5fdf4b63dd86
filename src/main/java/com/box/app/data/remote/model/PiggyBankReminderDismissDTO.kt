/*
 * Names a reminder by type and key; the order ID may stay empty.
 */
package com.box.app.data.remote.model

data class PiggyBankReminderDismissDTO(
    val reminderType: String,
    val reminderKey: String,
    val orderId: String = ""
)
