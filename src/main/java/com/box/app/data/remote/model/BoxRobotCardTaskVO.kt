package com.box.app.data.remote.model

/**
 * BoxRobotCardJsonVO 内的任务信息
 */
data class BoxRobotCardTaskVO(
    val thirdPartyTaskId: String? = null,
    val title: String? = null,
    val rewardAmount: Double? = null,
    val taskType: String? = null,
    val remainingCount: Int? = null,
    val isHot: String? = null,
    val platformType: String? = null,
    val icon: String? = null,
    val tag: String? = null,
    val category: String? = null
)
