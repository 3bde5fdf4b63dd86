/*
 * Group search screen state with a loading flag, the current keyword and the matching group items.
 */
package com.box.app.ui.redpacket.vm

data class RedPacketGroupSearchUiState(
    val loading: Boolean = false,
    val keyword: String = "",
    val searchResults: List<RedPacketGroupItem> = emptyList()
)
