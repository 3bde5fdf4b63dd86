/*
 * Holds withdraw page data as immutable values: cash and coin balances, tiers, channels,
 * submit-channel and authorization strings, tip lines, optional customer service and a blacklist
 * flag.
 */
package com.box.app.data.remote.model

/**
 * Every property has a default, so a no-argument instance has zero balances, empty strings and
 * lists, false flags and null customer service.
 */
data class MineWithdrawPageVO(
    val availableCash: Double = 0.0,
    val availableCoin: Long = 0L,
    val totalExchangedCash: Double = 0.0,
    val tiers: List<MineWithdrawTierVO> = emptyList(),
    val channels: List<MineWithdrawChannelVO> = emptyList(),
    val defaultSubmitChannel: String = "",
    val requiredSubmitChannel: String = "",
    val alipayWithdrawDisabledHint: String = "",
    val cashSourceLines: List<String> = emptyList(),
    val warmTips: List<String> = emptyList(),
    val customerService: ComplaintUrlApiVO? = null,
    val confirmFreeAuthGranted: Boolean = false,
    val confirmFreeAuthState: String = "",
    val confirmFreeAuthHint: String = "",
    val blacklisted: Boolean = false,
)
