/*
 * Defines the chat feed's messages as a closed set of four immutable kinds that share sender and
 * timing fields and differ only in payload: red packet details, plain text, or a robot card
 * object. Because the class is sealed, a `when` over ChatMessage can cover every kind without an
 * else branch. TextMessage and RightTextMessage have identical fields, so only the subclass type
 * tells them apart.
 */
package com.box.app.ui.redpacket.vm

import com.box.app.data.remote.model.BoxRobotCardJsonVO

// 聊天消息数据模型
sealed class ChatMessage {
    /**
     * Each subclass overrides these six properties as constructor parameters, so data-class
     * equality and copy include them.
     */
    abstract val id: String
    abstract val groupId: String
    abstract val userName: String
    abstract val userIcon: String
    abstract val userType: String
    /**
     * Kept as a plain string, so no time format is parsed or enforced here.
     */
    abstract val time: String

    // 红包消息
    data class PacketMessage(
        override val id: String,
        override val groupId: String,
        override val userName: String,
        override val userIcon: String,
        override val userType: String,
        override val time: String,
        val activityIdValue: String,    // 活动 ID
        val packetTitleValue: String,   // 红包标题
        val packetLogo: String,    // 红包图标
        val packetContentValue: String  // 红包内容
    ) : ChatMessage()

    // 普通文本消息
    data class TextMessage(
        override val id: String,
        override val groupId: String,
        override val userName: String,
        override val userIcon: String,
        override val userType: String,
        override val time: String,
        val contentValue: String
    ) : ChatMessage()

    // 右侧文本消息
    data class RightTextMessage(
        override val id: String,
        override val groupId: String,
        override val userName: String,
        override val userIcon: String,
        override val userType: String,
        override val time: String,
        val contentValue: String
    ) : ChatMessage()

    // 任务卡片消息
    data class TaskMessage(
        override val id: String,
        override val groupId: String,
        override val userName: String,
        override val userIcon: String,
        override val userType: String,
        override val time: String,
        val cardJsonValue: BoxRobotCardJsonVO
    ) : ChatMessage()
}
