/*
 * Red-packet group search intents; the only one carries the search keyword.
 */
package com.box.app.ui.redpacket.vm

sealed class RedPacketGroupSearchIntent {
    data class Search(val keyword: String)  : RedPacketGroupSearchIntent()
}
