package com.box.app.data.remote.model

/**
 * 盒子机器人卡片数据
 */
data class BoxRobotCardJsonVO(
    val task: BoxRobotCardTaskVO? = null,
    val taskPlatformType: String? = null,
    val robotCopy: String? = null
)
