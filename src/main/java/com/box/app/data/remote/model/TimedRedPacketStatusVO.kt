/*
 * One group's red packet schedule: its slots plus the next send time, claim slot, reservation and
 * reminder id.
 */
package com.box.app.data.remote.model

data class TimedRedPacketStatusVO(
    val groupId: String = "",
    val scheduleCopy: String = "",
    val slots: List<TimedRedPacketSlotVO>? = null,
    val nextSendTime: String = "",
    val nextClaimSlot: String = "",
    val nextReserved: Boolean = false,
    val nextReminderId: String? = null
)
