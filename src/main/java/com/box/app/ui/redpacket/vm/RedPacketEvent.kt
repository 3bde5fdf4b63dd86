/*
 * Two stateless signals the red-packet screen reacts to: dismiss or refresh.
 */
package com.box.app.ui.redpacket.vm

sealed class RedPacketEvent {
    object Dismiss : RedPacketEvent()
    object Refresh : RedPacketEvent()
}
