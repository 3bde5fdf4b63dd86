/*
 * Immutable holder for one withdrawal record. Only showConfirmReceiptButton has a default, false,
 * so callers must pass every other field.
 */
package app.model

data class WithdrawRecordItem(
        val status: String,
        val id: Long,
        val statusColor: String,
        val action: String,
        val amount: String,
        val unit: String,
        val time: String,
        val orderNo: String,
        val showConfirmReceiptButton: Boolean = false,
        val needUserConfirm: Boolean,
        val showFailureSubHint: Boolean
)
