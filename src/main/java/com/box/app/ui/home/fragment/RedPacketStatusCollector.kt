/*
 * For each successful red packet state, it stores the slots' send times on the fragment and hands
 * them to RedPacketMessageTimer. It also saves the schedule text on App. Error states are only
 * logged, so all earlier values stay in place.
 */
package com.box.app.ui.home.fragment

import com.box.app.App
import com.box.app.common.RedPacketMessageTimer
import com.box.app.ui.home.vm.TimedRedPacketStatusUiState
import com.box.app.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * 定时大红包状态 FlowCollector
 */
class RedPacketStatusCollector(private val fragment: HomeFragment) : FlowCollector<TimedRedPacketStatusUiState> {
    override suspend fun emit(value: TimedRedPacketStatusUiState) {
        onRedPacketStateChanged(value)
    }

    private fun onRedPacketStateChanged(state: TimedRedPacketStatusUiState) {
        if (state.errorMessage != null) {
            Logger.d(fragment.TAG, "定时大红包数据加载失败: ${state.errorMessage}")
            return
        }

        // Times keep the slot order; an empty slot list stores and schedules an empty list.
        fragment.redPacketSendTimes = state.slots.map { it.sendTime }
        RedPacketMessageTimer.setScheduleTimes(fragment.redPacketSendTimes)
        App.instance.scheduleCopy = state.scheduleCopy
        Logger.info(
            fragment.TAG,
            "定时大红包 ${state.scheduleCopy} 时间：${fragment.redPacketSendTimes}"
        )
    }
}
