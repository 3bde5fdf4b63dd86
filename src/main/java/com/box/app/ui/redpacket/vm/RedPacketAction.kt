/*
 * Closed set of red-packet screen actions: loading a group, sending text, and requesting a
 * rewarded ad whose outcome comes back through a callback.
 */
package com.box.app.ui.redpacket.vm

import android.app.Activity
import ad.UuidGenerator
import com.box.app.data.remote.model.ValidTakuCallBackVo

sealed class RedPacketAction {
    data class LoadGroup(val groupId: String, val groupName: String)  : RedPacketAction() {
        override fun toString(): String {
            return "Load(groupId=$groupId, groupName=$groupName)"
        }
    }

    data class SendText(val content: String) : RedPacketAction()

    /**
     * groupId defaults to a fresh UuidGenerator.newRandomId() call per instance unless the caller
     * supplies one.
     */
    data class ShowRewardAd(
        val activity: Activity,
        val scenario: String,
        val step: String,
        val adResourceId: String,
        val groupId: String = UuidGenerator.newRandomId(),
        val resultCb: (ValidTakuCallBackVo?, String) -> Unit,
    ) : RedPacketAction()
}
