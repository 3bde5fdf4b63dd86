/*
 * Handles each XswTokenUiState by taking the first case that matches: it logs while loading,
 * stores a present token in App.xswToken, or logs a non-blank error. One companion instance is
 * reused for every collection, which works because the collector holds no state.
 */
package com.box.app.ui.home.fragment

import com.box.app.App
import com.box.app.ui.home.vm.XswTokenUiState
import com.box.app.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * 悬赏蛙 Token 状态 FlowCollector
 */
class BountyTokenStateCollector : FlowCollector<XswTokenUiState> {
    companion object {
        val instance = BountyTokenStateCollector()
    }

    override suspend fun emit(value: XswTokenUiState) {
        onBountyTokenStateChanged(value)
    }

    private fun onBountyTokenStateChanged(tokenState: XswTokenUiState) {
        // The order of cases matters: a loading state is only logged, even if it carries a token.
        when {
            tokenState.loading -> {
                Logger.info("HomeFragment", "悬赏蛙Token获取中...")
            }
            tokenState.hasToken() -> {
                val token = tokenState.token
                Logger.info("HomeFragment", "悬赏蛙Token获取成功")
                // A null token is stored as an empty string, so this never writes null.
                App.xswToken = token ?: ""
            }
            // A state with no token and a null or blank message matches no case and is ignored.
            tokenState.errorMessage?.isNotBlank() == true -> {
                Logger.d("HomeFragment", "悬赏蛙Token获取失败: ${tokenState.errorMessage}")
            }
        }
    }
}
