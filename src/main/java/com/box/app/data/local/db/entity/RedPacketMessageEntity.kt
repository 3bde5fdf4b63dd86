/*
 * Defines the Room table red_packet_message, where each row is one card message tied by groupId to
 * a row of RedPacketGroupEntity. Changing a group's groupId cascades to its messages. Under the
 * NO_ACTION foreign key, deleting a group fails while it still has messages, so they must be
 * removed first.
 */
package com.box.app.data.local.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 红包卡片消息表
 */
@Entity(
    tableName = "red_packet_message",
    foreignKeys = [
        ForeignKey(
            entity = RedPacketGroupEntity::class,
            parentColumns = ["groupId"],
            childColumns = ["groupId"],
            onDelete = ForeignKey.NO_ACTION,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index("groupId")]
)
/**
 * Leave id at 0 on insert so that Room assigns the next row id. The groupId index serves both
 * per-group message queries and the foreign key checks.
 */
data class RedPacketMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val groupId: String,         // 所属红包组 ID
    val userName: String,        // 用户名
    val userIcon: String = "",   // 用户头像
    val userType: String,
    val message: String = "",    // 消息内容
    val sendTime: Long,          // 发送时间戳
    val messageType: String,
    val packetTitle: String = "",// 卡片标题
    val goldAmount: String = "", // 卡片金币数
    val cardType: String = "",
    val cardJson: String = ""    // 额外数据扩展
)
