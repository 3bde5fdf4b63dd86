package app.model

/**
 * 提现金额选项。
 */
data class WithdrawAmountItem(
        val tierId: Int,
        val amount: String,
        val desc: String,
        val tag: String? = null
)
