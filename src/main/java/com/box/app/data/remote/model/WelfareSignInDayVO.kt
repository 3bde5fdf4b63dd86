/*
 * Holds one sign-in day: its day number, its reward amount and currency, its status, its claim and
 * makeup flags, and its copy.
 */
package com.box.app.data.remote.model

data class WelfareSignInDayVO(
    val dayOfActivity: Int = 0,
    val rewardAmount: Double = 0.0,
    val rewardCurrency: String = "",
    val status: String = "",
    val claimable: Boolean = false,
    val makeupEligible: Boolean = false,
    val buttonCode: String = "",
    val signInCopy: String = ""
)
