/*
 * Suspend jobs that each run long-lived collections for HomeFragment and suspend for as long as
 * their flows are collected. The two token jobs pair a user watcher that requests a token with a
 * token-state collector that loads the first page once a token exists, so the list fills whichever
 * arrives last. Banner, user-info and refresh jobs write straight to the fragment's fields and
 * binding.
 */
package com.box.app.ui.home.fragment

import com.box.app.App
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 首页的九个收集任务，由 [startHomeJobs] 各自在子协程中启动。
 */
internal suspend fun homeOverviewJob(fragment: HomeFragment): Unit = fragment.collectHomeOverview()

internal suspend fun redPacketStatusJob(fragment: HomeFragment): Unit = fragment.collectRedPacketStatus()

/** 91淘金：用户信息就绪后请求 Token，拿到 Token 后加载游戏列表 */
internal suspend fun gameListJob(fragment: HomeFragment): Unit = coroutineScope {
    val vm = fragment.viewModel
    launch {
        // A token is requested only with a non-blank member ID, no stored token and no request
        // loading; e.g. a null user makes memberId null, isNullOrBlank true, and nothing is sent.
        fragment.userManager.overviewFlow.collect { user ->
            if (!user?.memberId.isNullOrBlank() && App.cplToken.isBlank() && !vm.getAdState().value.loading) vm.requestGame91Token()
        }
    }
    vm.getAdState().collect { state ->
        TokenStateCollector.instance.emit(state)
        // Loads only while the list is empty, so later token emissions do not reload a list
        // already showing.
        if (state.hasToken && vm.getGameListState().value.records.isEmpty()) vm.loadGameList()
    }
}

/** 悬赏蛙：用户信息就绪后请求 Token，拿到 Token 后加载任务列表 */
internal suspend fun xswTaskListJob(fragment: HomeFragment): Unit = coroutineScope {
    val vm = fragment.viewModel
    launch {
        fragment.userManager.overviewFlow.collect { user ->
            if (!user?.memberId.isNullOrBlank() && App.xswToken.isBlank() && !vm.getXswTokenState().value.loading) vm.requestXswToken()
        }
    }
    vm.getXswTokenState().collect { state ->
        BountyTokenStateCollector.instance.emit(state)
        if (state.hasToken() && vm.getXswTaskListState().value.records.isEmpty()) vm.loadXswTaskList()
    }
}

internal suspend fun riskControlJob(fragment: HomeFragment): Unit = fragment.collectRiskControl()

internal suspend fun payResultJob(fragment: HomeFragment): Unit = collectPayResults()

/** 官方配置：轮播图只在列表变化时重建 */
internal suspend fun bannerJob(fragment: HomeFragment): Unit = fragment.viewModel.getHomeStateFlow().collect { state ->
    if (state.bannerUrls != fragment.bannerUrls) {
        // Storing the list before initBanner makes the next equal list skip the rebuild; !=
        // compares by equals, so a new list with the same URLs also skips.
        fragment.bannerUrls = state.bannerUrls
        fragment.initBanner(state.bannerUrls)
    }
}

/** 用户信息：会员 ID、金币与现金余额、可兑换金币与客服地址 */
internal suspend fun userInfoJob(fragment: HomeFragment): Unit = fragment.userManager.overviewFlow.collect { user ->
    fragment.availableCoin = (user?.availableCoin ?: 0L).toFloat()
    fragment.kfUrl = fragment.userManager.customerServiceUrl
    // For a null user availableCoin still becomes 0f, while the three text views keep their
    // previous values.
    if (user != null) {
        fragment.binding.tvId.text = user.memberId
        fragment.binding.tvCoin.text = user.availableCoin.toString()
        // Two decimals in the default locale, e.g. 3.5 shows as 3.50.
        fragment.binding.tvCash.text = String.format("%.2f", user.availableCash)
    }
}

/** 整页加载结束时收起下拉刷新 */
internal suspend fun refreshEndJob(fragment: HomeFragment): Unit = fragment.viewModel._commonUiState.collect { state ->
    if (!state.loading) fragment.binding.srlRefresh.isRefreshing = false
}
