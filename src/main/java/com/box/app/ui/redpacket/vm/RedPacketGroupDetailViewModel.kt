/*
 * Backs a red-packet group chat screen: it loads a group's stored messages into a StateFlow, sends
 * the user's text, and runs a once-a-minute loop that posts configured bot messages and red
 * packets into the open group. After each write through the repository, the whole local message
 * list is reloaded and mapped to ChatMessage items by toMessageItem, instead of appending to the
 * current list. The timer takes the group id from detailState and the schedule from configState,
 * so a group must be loaded before any timed message is posted.
 */
package com.box.app.ui.redpacket.vm

import androidx.lifecycle.viewModelScope
import app.repository.ChatRepository
import com.box.app.base.CommonViewModel
import com.box.app.data.local.db.entity.RedPacketMessageEntity
import com.box.app.data.remote.model.BoxRobotCardJsonVO
import com.box.app.data.remote.model.GroupChatConfigVO
import com.box.app.utils.Logger
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedPacketGroupDetailViewModel @Inject constructor(
    private val repository: ChatRepository,
) : CommonViewModel() {

    /**
     * Holds the open group's id, name, mapped messages, online count and last error; the screen
     * reads it through detailState.
     */
    private val _detailState = MutableStateFlow(RedPacketGroupDetailUiState())
    val detailState: StateFlow<RedPacketGroupDetailUiState> = _detailState.asStateFlow()

    /**
     * Source of the bot and red-packet schedule that the timer rereads on every tick.
     */
    private val _configState = MutableStateFlow(GroupChatConfigUiState())
    val configState: StateFlow<GroupChatConfigUiState> = _configState.asStateFlow()

    private val formatter = DateTimeFormatter.ofPattern("HH:mm")
    private val tag = "RedPacketGroupDetailVM"

    private val gson = Gson()

    /**
     * Single entry point for screen actions; each RedPacketAction subtype is routed to its own
     * handler.
     */
    fun dispatchIntent(intent: RedPacketAction) {
        when (intent) {
            is RedPacketAction.LoadGroup -> loadMessages(intent.groupId, intent.groupName)
            is RedPacketAction.SendText -> sendText(intent.content)
            is RedPacketAction.ShowRewardAd -> handleShowRewardAd(
                intent.activity,
                intent.scenario,
                intent.step,
                intent.adResourceId,
                intent.groupId,
                intent.resultCb,
            )
        }
    }

    private fun loadMessages(groupId: String, groupName: String) {
        launchTask(onError = { message ->
            _detailState.value = _detailState.value.copy(errorMessage = message)
        }) {
            // Marks the group read before loading, so the unread state is cleared even if the load
            // below fails.
            repository.markGroupRead(groupId)
            val messages = repository.loadLocalMessages(groupId)
            // A failed group lookup yields 0 here instead of reaching onError, so the messages
            // still show.
            val onlineCount = runCatching {
                repository.loadLocalGroups().firstOrNull { it.groupId == groupId }?.onlineCount ?: 0
            }.getOrDefault(0)
            Logger.debug(tag, "loadMessages -> groupId=$groupId onlineCount=$onlineCount")
            // Builds a fresh state rather than copying, so the previous group's messages and error
            // are discarded.
            _detailState.value = RedPacketGroupDetailUiState(
                groupId = groupId,
                groupName = groupName,
                messages = messages.map { it.toMessageItem() },
                onlineCount = onlineCount,
                errorMessage = null,
            )
        }
    }

    private fun sendText(text: String) {
        if (text.isBlank()) return
        // State is captured before the coroutine starts; the final copy is built from this
        // snapshot, so state changes made while sending are replaced, apart from messages, which
        // are reloaded.
        val currentState = _detailState.value
        launchTask(onError = { message ->
            _detailState.value = _detailState.value.copy(errorMessage = message)
        }) {
            // The text is trimmed before storing; blank input never gets here because of the early
            // return.
            repository.sendTextMessage(currentState.groupId, text.trim(), userManager.nickname, userManager.avatar, "user", "", "")
            val messages = repository.loadLocalMessages(currentState.groupId)
            _detailState.value = currentState.copy(
                messages = messages.map { it.toMessageItem() },
                errorMessage = null,
            )
        }
    }

    /**
     * Chooses the bubble type in priority order: the user's own messages go right, then a parsed
     * TASK card, then a packet, and anything else becomes plain text. A TASK row with unparsable
     * JSON therefore falls through to the packet or text branch.
     */
    private fun RedPacketMessageEntity.toMessageItem(): ChatMessage {
        // The time shown is the raw millisecond number as text, not formatted.
        val timeText = sendTime.toString()
        return if (userType == "user") {
            ChatMessage.RightTextMessage(
                id = id.toString(),
                groupId = groupId,
                userName = userName,
                userIcon = userIcon,
                userType = userType,
                time = timeText,
                contentValue = message,
            )
        } else {
            val parsedCard = if (cardType == "TASK") parseCardJson(cardJson) else null
            when {
                parsedCard != null -> ChatMessage.TaskMessage(
                    id = id.toString(),
                    groupId = groupId,
                    userName = userName,
                    userIcon = userIcon,
                    userType = userType,
                    time = timeText,
                    cardJsonValue = parsedCard,
                )
                // A blank packet title falls back to the default coin packet label.
                messageType == "packet" -> ChatMessage.PacketMessage(
                    id.toString(),
                    groupId,
                    userName,
                    userIcon,
                    userType,
                    timeText,
                    "",
                    packetTitle.ifBlank { "金币红包" },
                    "coin",
                    "点击领取红包",
                )
                else -> ChatMessage.TextMessage(
                    id = id.toString(),
                    groupId = groupId,
                    userName = userName,
                    userIcon = userIcon,
                    userType = userType,
                    time = timeText,
                    contentValue = message,
                )
            }
        }
    }

    /**
     * Returns null for blank or malformed JSON, which sends the caller to its fallback branches.
     */
    private fun parseCardJson(cardJson: String): BoxRobotCardJsonVO? {
        if (cardJson.isBlank()) return null
        return runCatching {
            gson.fromJson(cardJson, BoxRobotCardJsonVO::class.java)
        }.getOrNull()
    }

    private suspend fun generateSeedMessages(groupId: String, config: GroupChatConfigVO) {
        val now = System.currentTimeMillis()
        val entities = mutableListOf<RedPacketMessageEntity>()

        config.boxRobotMessageConfigVOS.forEachIndexed { index, body ->
            if (body.messageContent.isBlank()) return@forEachIndexed
            // Robot messages are spaced five minutes apart, ending before now: with 3 configs,
            // index 0 gets now minus 15 minutes and index 2 gets now minus 5 minutes. A skipped
            // blank entry still uses its index, leaving a gap.
            entities += RedPacketMessageEntity(
                groupId = groupId,
                userName = body.senderName.ifBlank { "机器人" },
                userIcon = body.avatar,
                userType = "bot",
                message = body.messageContent,
                sendTime = now - (config.boxRobotMessageConfigVOS.size - index) * 300_000L,
                messageType = "text",
            )
        }

        // Packets use three-minute spacing in the same way, based on the packet list's own size.
        config.boxRedPacketActivityVOS.forEachIndexed { index, packet ->
            entities += RedPacketMessageEntity(
                groupId = groupId,
                userName = packet.senderName.ifBlank { "系统" },
                userIcon = packet.avatar,
                userType = "bot",
                message = "",
                sendTime = now - (config.boxRedPacketActivityVOS.size - index) * 180_000L,
                messageType = "packet",
                packetTitle = packet.packetTitle.ifBlank { "金币红包" },
                goldAmount = "${packet.goldAmount}金币",
            )
        }

        // The repository is only called when at least one entity was built.
        if (entities.isNotEmpty()) {
            repository.sendSystemMessage(groupId, "", "", "", "", "")
        }
    }

    /**
     * Clears the job so that a later start launches a new loop, whose elapsed time begins again at
     * zero.
     */
    fun stopMessageSendTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    private var timerJob: Job? = null
    private val timerIntervalMillis = 60_000L // 60 秒

    /**
     * 按配置模拟消息发送。
     * 每 60 秒检查一次配置，判断是否有类型达到发送时间
     */
    fun startMessageSendTimer() {
        // Cancels any running loop first, so that one ViewModel runs at most one timer.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            runCatching {
                // 模拟时间流逝
                var elapsedMillis = 0L

                while (true) {
                    delay(timerIntervalMillis)
                    // The config is reread on each tick, so schedule changes take effect at the
                    // next minute.
                    val config = _configState.value.config

                    val groupId = detailState.value.groupId
                    // Skipped ticks do not advance elapsedMillis, because continue jumps past the
                    // increment at the end.
                    if (groupId.isBlank()) continue

                    var hasNewMessage = false

                    // 检查机器人消息
                    config.boxRobotMessageConfigVOS.forEach { body ->
                        if (body.sendInterval > 0 && elapsedMillis > 0 && elapsedMillis % (body.sendInterval * 1000) == 0L) {
                            if (body.messageContent.isBlank()) return@forEach
                            repository.sendTextMessage(groupId, body.messageContent, body.senderName.ifBlank { "机器人" }, body.avatar, "bot", "", "")
                            hasNewMessage = true
                        }
                    }

                    // 检查红包
                    config.boxRedPacketActivityVOS.forEach { packet ->
                        if (packet.sendInterval > 0 && elapsedMillis > 0 && elapsedMillis % (packet.sendInterval * 1000) == 0L) {
                            repository.sendSystemMessage(
                                groupId,
                                packet.packetTitle.ifBlank { "金币红包" },
                                "${packet.goldAmount}金币",
                                packet.senderName.ifBlank { "系统" },
                                packet.avatar,
                                "bot",
                            )
                            hasNewMessage = true
                        }
                    }

                    // Messages are reloaded only when something was posted on this tick, which
                    // saves a database read on idle ticks.
                    if (hasNewMessage) {
                        val messages = repository.loadLocalMessages(groupId)
                        _detailState.value = _detailState.value.copy(
                            messages = messages.map { it.toMessageItem() },
                        )
                    }
                    // Elapsed time lags real time by one interval: the tick at 120 seconds of real
                    // time still sees 60000.
                    elapsedMillis += timerIntervalMillis
                }
            }
        }
    }
}
