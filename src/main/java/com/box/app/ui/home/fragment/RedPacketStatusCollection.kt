/*
 * Collects red packet task state into a fragment-bound collector.
 */
package com.box.app.ui.home.fragment

internal suspend fun HomeFragment.collectRedPacketStatus() {
    viewModel.getXswTaskState().collect(RedPacketStatusCollector(this))
}
