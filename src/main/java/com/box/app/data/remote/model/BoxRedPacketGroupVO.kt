package com.box.app.data.remote.model

/**
 * 盒子红包群组信息
 */
data class BoxRedPacketGroupVO(
    val id: Long = 0,
    val groupId: String = "",
    val groupUid: String = "",
    val groupName: String = "",
    val groupAvatar: String = "",
    val onlineCount: Int = 0,
    val messageCount: Int = 0,
    val redPacketCount: Int = 0,
    val pendingRedPacketCount: Int = 0,
    val sortOrder: Int = 0,
    val lastMsgTime: Long = 0,
    val lastMsg: String = "",
    val groupChatConfigVO: GroupChatConfigVO? = null
)
