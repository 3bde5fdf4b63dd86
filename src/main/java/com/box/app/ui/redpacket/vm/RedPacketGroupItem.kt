package com.box.app.ui.redpacket.vm

/**
 * lastMsg, unreadCount and hasMentionMe are mutable; changing them alters equals and hashCode.
 */
data class RedPacketGroupItem(
    val groupId: String,
    val groupName: String,
    val groupIcon: String,
    var lastMsg: String,
    val lastMsgTime: Long,
    var unreadCount: Int = 0,
    var hasMentionMe: Boolean = false,
)
