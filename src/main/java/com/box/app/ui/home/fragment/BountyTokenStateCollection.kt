/*
 * Feeds viewModel.getXswTokenState() into the single shared BountyTokenStateCollector instance.
 */
package com.box.app.ui.home.fragment

/**
 * 收集悬赏蛙 Token 状态
 */
internal suspend fun HomeFragment.collectBountyTokenState() {
    viewModel.getXswTokenState().collect(BountyTokenStateCollector.instance)
}
