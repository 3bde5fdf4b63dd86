package com.box.app.data.remote.model

/**
 * 首页资产摘要
 */
data class HomeAssetSummaryVO(
    val availableCoin: Long = 0L,
    val coinBalance: Long = 0L,
    val frozenCoin: Long = 0L,
    val availableCash: Double = 0.0,
    val frozenCash: Double = 0.0,
    val coinExchangeEnabled: Boolean = true,
    val coinExchangeDisabledReason: String = ""
)
