package com.box.app.data.remote.model

// --- 响应 VO ---

/** 领取结果 */
data class PiggyBankClaimVO(
    val orderId: String = "",
    val status: String = "",
    val coinAmount: Long = 0,
    val actualYield: Long = 0,
    val doubled: String = "NO",
    val claimedAt: String = "",
    val yieldFlowNo: String = "",
    val yieldIdempotentHit: Boolean = false
)
