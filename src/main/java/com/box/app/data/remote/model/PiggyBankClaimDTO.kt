package com.box.app.data.remote.model

// ==================== PiggyBank 小猪储蓄模型 ====================

// --- 请求 DTO ---

data class PiggyBankClaimDTO(
    /** 订单号 */
    val orderId: String
)
