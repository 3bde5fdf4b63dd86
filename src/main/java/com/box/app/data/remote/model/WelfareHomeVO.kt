package com.box.app.data.remote.model

/** 福利中心首页摘要。 */
data class WelfareHomeVO(
    val configured: Boolean = false,        // 是否已配置
    val active: Boolean = false,            // 是否活动进行中
    val configVersion: String = "",
    val dayOfActivity: Int = 0,             // 活动第几天
    val activityEndTime: String = "",
    val countdownSeconds: Long = 0,
    val totalReceivedCash: Double = 0.0,
    val totalReceivedCoin: Double = 0.0,
    val todaySignedIn: Boolean = false,
    val claimedSignInDays: List<Int> = emptyList(),
    val dailyTaskTotal: Int = 0,
    val dailyTaskCompleted: Int = 0,
    val allBonusClaimed: Boolean = false,
    val signInActivity: WelfareActivityVO? = null,
    val signInCalendar: List<WelfareSignInDayVO> = emptyList(),
    val dailyTasks: List<WelfareActivityVO> = emptyList(),
    val completionRewardAmount: Double = 0.0,
    val completionRewardCurrency: String = "",
    val signInButtonStatus: String = "",
    val signInButtonText: String = ""
)
