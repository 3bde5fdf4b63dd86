package com.box.app.ui.home.fragment

/**
 * 收集 91淘金 Token 状态
 */
internal suspend fun HomeFragment.collectTokenState() {
    // Uses the shared instance, so no fragment reference is captured.
    viewModel.getAdState().collect(TokenStateCollector.instance)
}
