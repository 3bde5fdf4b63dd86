/*
 * Turns each pay result string into a long toast, and on success also asks the shared user view
 * model to refresh the user info.
 */
package com.box.app.ui.home.fragment

import com.box.app.App
import com.box.app.ui.main.vm.UserAction
import com.box.app.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal object WithdrawResultCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty results are ignored; any other unknown result counts as cancelled.
        if (value.isNotEmpty()) {
            // Matching is exact and case-sensitive, so "Success" falls to the cancelled toast.
            when (value) {
                "success" -> {
                    ToastUtil.showLong("提现成功")
                    App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                }

                "fail" -> ToastUtil.showLong("提现失败")
                else -> ToastUtil.showLong("提现取消")
            }
        }
    }
}
