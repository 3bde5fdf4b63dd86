/*
 * Holds guide level, whether to show the guide, and first-withdrawal completion details.
 */
package com.box.app.data.remote.model

data class NewUserGuideStatusVO(
    val level: String = "",
    val shouldShowGuide: Boolean = false,
    val firstWithdrawCompleted: Boolean = false,
    val firstWithdrawTime: String = "",
)
