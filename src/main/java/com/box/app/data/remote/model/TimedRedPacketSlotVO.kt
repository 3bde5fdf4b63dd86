/*
 * One timed red packet slot; claimed and reserved default to false when absent.
 */
package com.box.app.data.remote.model

data class TimedRedPacketSlotVO(
    val activityId: String = "",
    val groupId: String = "",
    val claimSlot: String = "",
    val sendTime: String = "",
    val status: String = "",
    val claimed: Boolean = false,
    val reserved: Boolean = false
)
