/*
 * Group detail screen state holding the group identity, chat messages, online count and an
 * optional error, all empty by default.
 */
package com.box.app.ui.redpacket.vm

data class RedPacketGroupDetailUiState(
    val groupId: String = "",
    val groupName: String = "",

    val messages: List<ChatMessage> = emptyList(),

    /** 在线人数 */
    val onlineCount: Int = 0,

    val errorMessage: String? = null
)
