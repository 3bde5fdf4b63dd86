/*
 * Handles each CplTokenUiState with one shared, stateless companion instance. It logs while
 * loading, stores a present token in App.cplToken, or logs a non-blank error.
 */
package com.box.app.ui.home.fragment

import com.box.app.App
import com.box.app.ui.home.vm.CplTokenUiState
import com.box.app.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * 91淘金 Token 状态 FlowCollector
 */
class TokenStateCollector : FlowCollector<CplTokenUiState> {
    companion object {
        val instance = TokenStateCollector()
    }

    override suspend fun emit(value: CplTokenUiState) {
        onTokenStateChanged(value)
    }

    private fun onTokenStateChanged(tokenState: CplTokenUiState) {
        // Loading takes precedence over a token, and a state with neither a token nor a non-blank
        // error is ignored.
        when {
            tokenState.loading -> {
                Logger.info("HomeFragment", "91淘金Token获取中...")
            }
            tokenState.hasToken -> {
                val token = tokenState.token
                Logger.info("HomeFragment", "91淘金Token获取成功")
                // A null token is stored as an empty string, so this never writes null.
                App.cplToken = token ?: ""
            }
            tokenState.errorMessage?.isNotBlank() == true -> {
                Logger.d("HomeFragment", "91淘金Token获取失败: ${tokenState.errorMessage}")
            }
        }
    }
}
