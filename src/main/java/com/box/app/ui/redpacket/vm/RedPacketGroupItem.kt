package com.box.app.ui.redpacket.vm

/**
 * lastMessage, unreadCount and mentionMe are mutable; changing them alters equals and hashCode.
 */
data class RedPacketGroupItem(
    val groupId: String,
    val groupName: String,
    val groupAvatar: String,
    var lastMessage: String,
    val messageTime: Long,
    var unreadCount: Int = 0,
    var mentionMe: Boolean = false,
)
