package com.box.app.data.remote.model

/**
 * 小金库双倍提取请求 DTO
 * orderId: 订单ID
 * adGroupId: GID 广告组ID
 */
data class PiggyBankDoubleClaimDTO(
    val orderId: String,
    val adGroupId: String
)
