/*
 * Collects withdraw state into a new collector bound to this fragment.
 */
package com.box.app.ui.home.fragment

internal suspend fun HomeFragment.collectHomeOverview() {
    viewModel.getWithdrawState().collect(HomeOverviewCollector(this))
}
