/*
 * Builds the red packet group list screen's state from groups stored on the device. It can also
 * pull the group list from the server and hand it to the shared group message sender. Both load
 * paths go through emitLocalGroups, which replaces the whole state with a single page built from
 * the repository's local groups. Failures inside launchTask only clear loading and set the error
 * message.
 */
package com.box.app.ui.redpacket.vm

import app.repository.ChatRepository
import com.box.app.App
import com.box.app.base.CommonViewModel
import com.box.app.data.local.db.entity.RedPacketGroupEntity
import com.box.app.ui.redpacket.GroupMessageSender
import com.box.app.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RedPacketViewModel @Inject constructor(
    private val repository: ChatRepository
) : CommonViewModel() {

    private val mutableUiState = MutableStateFlow(RedPacketUiState())
    val uiState: StateFlow<RedPacketUiState> = mutableUiState.asStateFlow()

    /**
     * Dismiss triggers the full local-plus-remote load, while Refresh only rereads the local
     * groups.
     */
    fun handleIntent(intent: RedPacketEvent) {
        when (intent) {
            is RedPacketEvent.Dismiss -> loadGroups()
            is RedPacketEvent.Refresh -> refreshGroups()
        }
    }

    // Publishes the locally stored groups as a single page.
    private suspend fun emitLocalGroups(loading: Boolean, errorMessage: String?) {
        val entities = repository.loadLocalGroups()
        Logger.log("emitLocalGroups>>>> size:${entities.size}")
        val groups = entities.map { it.toGroupItem() }
        // Paging is derived from the local list, with everything on one page. For example, three
        // groups give current 1, total 3 and pages 1, while no groups give 0, 0 and 0.
        mutableUiState.value = RedPacketUiState(
            loading = loading,
            groups = groups,
            current = if (entities.isNotEmpty()) 1L else 0L,
            total = entities.size.toLong(),
            pages = if (entities.isEmpty()) 0L else 1L,
            errorMessage = errorMessage
        )
    }

    fun loadGroups() {
        launchTask(
            onError = { message ->
                mutableUiState.value = uiState.value.copy(loading = false, errorMessage = message)
            }
        ) {
            // Local groups are shown first with loading set, so the list is visible while the
            // remote request runs.
            emitLocalGroups(loading = true, errorMessage = null)
            val remoteResult = repository.fetchRedPacketGroups()
            // The remote groups go to the sender only on success, and the sender is refreshed
            // after they are set.
            if (remoteResult.isSuccess) {
                val result = remoteResult.getOrThrow()
                val sender: GroupMessageSender = App.getGroupMessageSender2()
                sender.setGroups(result)
                sender.refresh()
            }
            // The local store is read again after the remote step. A remote failure turns into an
            // error message, and success leaves the message null.
            emitLocalGroups(
                loading = false,
                errorMessage = remoteResult.exceptionOrNull()?.toUserMessage("红包群列表加载失败")
            )
        }
    }

    fun refreshGroups() {
        launchTask(
            onError = { message ->
                mutableUiState.value = uiState.value.copy(loading = false, errorMessage = message)
            }
        ) {
            emitLocalGroups(loading = false, errorMessage = null)
        }
    }

    fun noop() = Unit

    /**
     * Does the same mapping as the search screen's item builder, including the "redpacket" label,
     * the "@" mention test and the fallback name for blank group names.
     */
    fun RedPacketGroupEntity.toGroupItem(): RedPacketGroupItem {
        val preview = lastMsg.let {
            if (it.contains("redpacket")) "[有人@你]" else it
        }
        val mention = preview.contains("@")
        return RedPacketGroupItem(
            groupId = groupId,
            groupName = groupName.ifBlank { "未命名红包群" },
            groupIcon = groupIcon,
            lastMsg = preview,
            lastMsgTime = lastMsgTime,
            unreadCount = redPacketCount + messageCount,
            hasMentionMe = mention
        )
    }

}
