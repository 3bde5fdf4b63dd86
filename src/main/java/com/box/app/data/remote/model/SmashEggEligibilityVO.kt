/*
 * Reports whether smashing is allowed, with remaining and cooldown seconds, today's gold and
 * silver egg counts against their daily limits, limit-reached flags and a product URL.
 */
package com.box.app.data.remote.model

data class SmashEggEligibilityVO(
    val allowed: Boolean = false,
    val remainSeconds: Long = 0,
    val cooldownSeconds: Long = 0,
    val todayGoldCount: Int = 0,
    val dailyGoldEggLimit: Int = 0,
    val goldLimitReached: Boolean = false,
    val todaySilverCount: Int = 0,
    val dailySilverEggLimit: Int = 0,
    val silverLimitReached: Boolean = false,
    val adLimitReached: Boolean = false,
    val productUrl: String = ""
)
