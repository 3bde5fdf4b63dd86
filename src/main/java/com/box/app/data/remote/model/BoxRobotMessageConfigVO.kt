package com.box.app.data.remote.model

/**
 * 盒子机器人定时消息配置
 */
data class BoxRobotMessageConfigVO(
    val id: Int = 0,
    val configId: String = "",
    val configUid: String = "",
    val groupId: String = "",
    val groupUid: String = "",
    val senderType: String = "",
    val senderName: String = "",
    val avatar: String = "",
    val messageContent: String = "",
    val cardType: String = "",
    val taskPlatformType: String? = null,
    val taskId: String? = null,
    val taskTitle: String? = null,
    val taskPayloadJson: String? = null,
    val sendMode: String = "",
    val sendTime: String? = null,
    val sendInterval: Int = 0,
    val sendCron: String = "",
    val nextSendTime: String = "",
    val sendCount: Int = 0,
    val lastSendTime: String = "",
    val status: String = "",
    val cardJson: BoxRobotCardJsonVO? = null,
)
