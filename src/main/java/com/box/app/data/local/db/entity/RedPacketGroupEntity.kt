/*
 * Room entity for the red_packet_group table: one row per group, holding its display data,
 * counters, sort order and last message.
 */
package com.box.app.data.local.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index keeps groupId distinct, so reusing one conflicts.
 */
@Entity(
    tableName = "red_packet_group",
    indices = [Index(value = ["groupId"], unique = true)]
)
data class RedPacketGroupEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val groupId: String,
    val groupName: String,
    val groupIcon: String = "",
    val groupUid: String = "",
    val onlineCount: Int = 0,
    val messageCount: Int = 0,
    val redPacketCount: Int = 0,
    val sortOrder: Int = 0,
    val lastMsgTime: Long = 0,
    val lastMsg: String = ""
)
