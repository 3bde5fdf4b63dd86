package com.box.app.data.remote.model

/**
 * 活动 VO
 */
data class WelfareActivityVO(
    val taskId: String = "",
    val taskType: String = "",
    val activityName: String = "",
    val activityDescription: String = "",
    val jumpUrl: String = "",
    val rewardAmount: Double = 0.0,
    val rewardCurrency: String = "",
    val buttonName: String = "",
    val completed: Boolean = false,
    val icon: String = "",
    val packageName: String = "",
    val appIcon: String = "",
    val appName: String = "",
    val browseDurationSeconds: Int = 0
)
