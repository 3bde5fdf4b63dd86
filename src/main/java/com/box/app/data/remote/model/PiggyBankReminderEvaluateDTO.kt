/*
 * Pairs a scene with a request ID; both must be supplied.
 */
package com.box.app.data.remote.model

data class PiggyBankReminderEvaluateDTO(
    val scene: String,
    val requestId: String
)
