package com.box.app.data.remote.model

/**
 * 红包活动 VO。
 */
data class BoxRedPacketActivityVO(
    val id: Int = 0,

    // ---- 唯一标识 ----
    val activityId: String = "",
    val activityUid: String = "",
    val groupId: String = "",
    val groupUid: String = "",

    // ---- 展示字段 ----
    val packetTitle: String = "",
    val packetCopy: String? = null,
    val goldAmount: Int = 0,
    val sendTimesJson: String? = null,    // JSON 串
    val ecpmGoldRate: Double? = null,
    val minGoldAmount: Double? = null,
    val maxGoldAmount: Double? = null,

    val sendMode: String = "",
    val sendInterval: Int = 0,
    val dailyLimit: Int = 0,
    val claimedSum: Int = 0,

    // ---- 渠道 ----
    val senderType: String = "",

    // ---- 发送者身份 ----
    val senderName: String = "",
    val avatar: String = "",

    val status: String = ""
)
