package com.box.app.ui.home.vm

import com.box.app.data.remote.model.TimedRedPacketSlotVO
import com.box.app.data.remote.model.TimedRedPacketStatusVO

/**
 * 定时红包状态 UI 状态
 *
 * @property loading 是否加载中
 * @property groupId 群组 ID
 * @property scheduleCopy 场次说明文案
 * @property slots 定时插槽状态列表
 * @property nextSendTime 下一场发放时间文案
 * @property nextClaimSlot 下一场归属的插槽
 * @property nextReserved 下一插槽是否已预约
 * @property nextReminderId 预约提醒 ID
 * @property errorMessage 错误信息（为空表示无错误）
 */
data class TimedRedPacketStatusUiState(
    val loading: Boolean = false,
    val groupId: String = "",
    val scheduleCopy: String = "",
    val slots: List<TimedRedPacketSlotVO> = emptyList(),
    val nextSendTime: String = "",
    val nextClaimSlot: String = "",
    val nextReserved: Boolean = false,
    val nextReminderId: String? = null,
    val errorMessage: String? = null
) {
    /**
     * Conversion lives here so callers build state from a status response only through fromStatus.
     */
    companion object {
        /**
         * 将接口返回的定时红包状态 VO 转换为 UI 状态
         */
        fun fromStatus(vo: TimedRedPacketStatusVO): TimedRedPacketStatusUiState {
            // The result keeps loading false and errorMessage null, so a state built from a
            // response also clears any earlier loading or error. Slots pass through orEmpty(), so
            // a null list becomes empty.
            return TimedRedPacketStatusUiState(
                groupId = vo.groupId,
                scheduleCopy = vo.scheduleCopy,
                slots = vo.slots.orEmpty(),
                nextSendTime = vo.nextSendTime,
                nextClaimSlot = vo.nextClaimSlot,
                nextReserved = vo.nextReserved,
                nextReminderId = vo.nextReminderId
            )
        }
    }
}
