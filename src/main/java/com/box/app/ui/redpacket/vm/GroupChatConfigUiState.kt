/*
 * Holds the group chat configuration screen's state: a loading flag, the loaded configuration and
 * an optional error message.
 */
package com.box.app.ui.redpacket.vm

import com.box.app.data.remote.model.GroupChatConfigVO

data class GroupChatConfigUiState(
    val loading: Boolean = false,
    val config: GroupChatConfigVO = GroupChatConfigVO(),
    val errorMessage: String? = null
)
