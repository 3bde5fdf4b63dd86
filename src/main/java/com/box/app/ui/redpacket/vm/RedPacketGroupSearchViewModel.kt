/*
 * Searches the locally stored red packet groups by name and publishes matching rows as UI items.
 * handleIntent routes each search to searchGroups, which runs inside launchTask, marks the state
 * as loading, filters the repository's local groups and publishes the mapped results as copies of
 * the current state.
 */
package com.box.app.ui.redpacket.vm

import app.repository.ChatRepository
import com.box.app.base.BaseViewModel
import com.box.app.data.local.db.entity.RedPacketGroupEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RedPacketGroupSearchViewModel @Inject constructor(
    private val repository: ChatRepository
) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow(RedPacketGroupSearchUiState())
    val uiState: StateFlow<RedPacketGroupSearchUiState> = mutableUiState.asStateFlow()

    fun handleIntent(intent: RedPacketGroupSearchIntent) {
        when (intent) {
            is RedPacketGroupSearchIntent.Search -> searchGroups(intent.keyword)
        }
    }

    fun searchGroups(keyword: String) {
        launchTask(
            onError = {
                mutableUiState.value = uiState.value.copy(loading = false)
            }
        ) {
            // The keyword is stored before the load starts. On error, only loading is reset, so
            // the earlier results stay on screen.
            mutableUiState.value = uiState.value.copy(loading = true, keyword = keyword)
            val allGroups = repository.loadLocalGroups()
            // Matching is a case-insensitive substring test, so an empty keyword matches every
            // group.
            val items = allGroups
                .filter { it.groupName.contains(keyword, ignoreCase = true) }
                .map { it.buildGroupItem() }
            mutableUiState.value = uiState.value.copy(loading = false, searchResults = items)
        }
    }

    private fun RedPacketGroupEntity.buildGroupItem(): RedPacketGroupItem {
        // A message containing "redpacket" becomes a fixed label that itself contains "@". Such
        // rows are therefore always flagged as mentioning the user by the next line.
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
