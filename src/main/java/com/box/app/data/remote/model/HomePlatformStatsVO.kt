/*
 * Holds platform-wide home statistics, each field defaulting to zero or empty.
 */
package com.box.app.data.remote.model

data class HomePlatformStatsVO(
    val displayedUserCount: Long = 0L,
    val displayedWithdrawAmount: Double = 0.0,
    val refreshedAt: String = ""
)
