/*
 * Feeds each WeChat pay result into WithdrawResultCollector, suspending while collection lasts.
 */
package com.box.app.ui.home.fragment

import com.box.app.wxapi.WeChatCallbackBus

internal suspend fun collectPayResults() {
    WeChatCallbackBus.payResultStream
        .collect(WithdrawResultCollector)
}
