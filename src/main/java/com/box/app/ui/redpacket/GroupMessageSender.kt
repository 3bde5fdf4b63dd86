/*
 * Drives timed robot text messages and red-packet system messages for chat groups. `resume`,
 * `pause`, `setGroups` and `refresh` all route through `updateTimer`, which runs a one-second loop
 * only while `enabled` is true and the group list is non-empty. On each tick, `handleSendMsg`
 * checks every group's configs against the elapsed time and sends through `ChatRepository` any
 * entry that is due. When a group had at least one send, its id is published on `groupIds`.
 */
package com.box.app.ui.redpacket

import androidx.lifecycle.viewModelScope
import com.box.app.base.BaseViewModel
import com.box.app.data.remote.model.BoxRedPacketGroupVO
import com.box.app.utils.Logger
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.repository.ChatRepository

@Singleton
class GroupMessageSender @Inject constructor(
    private val repository: ChatRepository
) : BaseViewModel() {
    private val tickIntervalMillis = 1_000L
    private var groups: List<BoxRedPacketGroupVO> = emptyList()
    private var timerJob: Job? = null
    private var enabled = false

    /**
     * The single extra buffer slot lets the non-suspending `tryEmit` hand off a group id while a
     * collector is still busy with the previous one.
     */
    private val mutableGroupIds = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val groupIds = mutableGroupIds.asSharedFlow()
    private val gson = Gson()

    /**
     * 暂停并取消定时器。
     */
    fun pause() {
        enabled = false
        cancelTimer()
    }

    /**
     * 恢复定时器。
     */
    fun resume() {
        enabled = true
        updateTimer()
    }

    /**
     * 更新群列表并刷新定时器。
     */
    fun setGroups(newGroups: List<BoxRedPacketGroupVO>) {
        groups = newGroups
        updateTimer()
    }

    /**
     * 刷新定时器。
     */
    fun refresh() {
        updateTimer()
    }

    private fun updateTimer() {
        // Calling `resume` before any groups are set starts nothing; the timer starts on the later
        // `setGroups` call.
        if (!enabled || groups.isEmpty()) {
            cancelTimer()
            return
        }
        startTimer()
    }

    /**
     * 启动一秒 tick 的定时器。
     */
    private fun startTimer() {
        // A running loop is kept, so repeated `setGroups` or `refresh` calls do not reset the
        // elapsed count; the loop reads the replaced `groups` on its next tick.
        if (timerJob?.isActive == true) {
            return
        }
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Elapsed time starts at one interval, and groups are handled before the first delay,
            // so the first check happens immediately and counts as second 1.
            var elapsed = tickIntervalMillis
            while (isActive) {
                groups.forEach { group ->
                    handleSendMsg(group, elapsed)
                }
                delay(tickIntervalMillis)
                elapsed += tickIntervalMillis
            }
        }
    }

    /**
     * 取消定时器。
     */
    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * 按秒间隔触发假人消息与假人红包的发送。
     */
    private suspend fun handleSendMsg(vo: BoxRedPacketGroupVO, elapsedMillis: Long) {
        val config = vo.groupChatConfigVO ?: return
        val groupId = vo.groupId
        if (groupId.isBlank()) {
            return
        }
        var hasSent = false


        config.boxRobotMessageConfigVOS.forEach { robot ->
            if (robot.sendInterval <= 0) {
                return@forEach
            }
            // `sendInterval` is in seconds; an interval of 5 fires at an elapsed time of 5000,
            // 10000, 15000 ms and so on, while 3 fires at 3000, 6000 ms and so on.
            if (elapsedMillis < robot.sendInterval * 1000 || elapsedMillis % (robot.sendInterval * 1000) != 0L) {
                return@forEach
            }
            if (robot.messageContent.isBlank()) {
                return@forEach
            }
            // A null `cardJson` is sent as an empty string; otherwise it is serialized with Gson.
            repository.sendTextMessage(
                groupId,
                robot.messageContent, robot.senderName.ifBlank { "官方" },
                robot.avatar, "bot", robot.cardType, robot.cardJson?.let { gson.toJson(it) }
                    ?: ""
            )
            hasSent = true
        }

        config.boxRedPacketActivityVOS.forEach { activity ->
            if (activity.sendInterval <= 0) {
                return@forEach
            }
            if (elapsedMillis < activity.sendInterval * 1000 || elapsedMillis % (activity.sendInterval * 1000) != 0L) {
                return@forEach
            }
            val title = activity.packetTitle.ifBlank { "金币红包" }
            val subTitle = "${activity.goldAmount}金币"
            repository.sendSystemMessage(
                groupId,
                title, subTitle, activity.senderName.ifBlank { "官方" },
                activity.avatar, "bot"
            )
            hasSent = true
        }

        // Only one id is emitted per group per tick, even if several messages were sent.
        if (hasSent) {
            mutableGroupIds.tryEmit(groupId)
            Logger.log("GroupMessageSender", "群消息定时发送成功; groupId: $groupId")
        }
    }
}
