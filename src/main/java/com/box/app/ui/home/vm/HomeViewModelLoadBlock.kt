/*
 * Loads the home screen's data: three repository requests run concurrently, each writing its
 * result or error into its own state flow on the view model. After all three finish, task lists
 * are loaded for platforms whose token is set. Only then is the common loading flag cleared. The
 * extension at the bottom runs this block within the caller's coroutine scope.
 */
package com.box.app.ui.home.vm

import com.box.app.App
import com.box.app.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ui.UiState

internal class HomeViewModelLoadBlock(
    private val vm: HomeViewModel,
) {
    // Loads config, overview and red packet status in parallel, then refreshes the task lists of bound platforms.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each request is an async child of the caller's scope, so the three run at once and each
        // handles its own success and failure, without waiting on the others.
        val officialConfigResult = scope.async {
            val officialRes = vm.getRepository().fetchOfficialConfig()
            officialRes.onSuccess { data ->
                Logger.info(
                    vm.getTag(),
                    "getOfficialConfig 成功: bannerUrls=${data.bannerUrls?.size ?: 0}, bannerImages=${data.bannerUrls?.joinToString { it.bannerImage.orEmpty() }.orEmpty()}, officialQrUrl=${data.officialQrUrl}"
                )
                // copy changes only the config fields and keeps the rest of the home state; null
                // fields become empty strings or an empty list.
                vm.getHomeStateFlowInternal().value = vm.getHomeStateFlowInternal().value.copy(
                    officialQrUrl = data.officialQrUrl.orEmpty(),
                    recruitmentQrUrl = data.recruitmentQrUrl.orEmpty(),
                    businessCooperationQrUrl = data.businessCooperationQrUrl.orEmpty(),
                    wechatGroupQrUrl = data.wechatGroupQrUrl.orEmpty(),
                    announcementContent = data.announcementContent.orEmpty(),
                    bannerUrls = data.bannerUrls.orEmpty()
                )
            }
            officialRes.onFailure {
                Logger.error(vm.getTag(), "getOfficialConfig 失败: ${vm.toUserMessage(it, "官方配置加载失败")}, cause=$it")
            }
            officialRes
        }

        val overviewResult = scope.async {
            val overviewRes = vm.getRepository().fetchHomePhase2Overview()
            overviewRes.onSuccess { data ->
                vm.getOverviewStateFlowInternal().value = HomeOverviewUiState.fromPhase2Overview(data)
            }
            overviewRes.onFailure {
                val message = vm.toUserMessage(it, "首页聚合数据加载失败")
                Logger.error(vm.getTag(), message)
                // A failure replaces the whole overview state with one that holds only the error
                // message.
                vm.getOverviewStateFlowInternal().value = HomeOverviewUiState(errorMessage = message)
            }
            overviewRes
        }

        val redPacketResult = scope.async {
            val redPacketRes = vm.getRepository().fetchTimedRedPacketStatus()
            redPacketRes.onSuccess { data ->
                vm.getWithdrawStateFlowInternal().value = TimedRedPacketStatusUiState.fromStatus(data)
            }
            redPacketRes.onFailure {
                val message = vm.toUserMessage(it, "大红包数据加载失败")
                Logger.error(vm.getTag(), message)
                vm.getWithdrawStateFlowInternal().value = TimedRedPacketStatusUiState(errorMessage = message)
            }
            redPacketRes
        }

        // The await order does not matter. Together these calls just wait until all three requests
        // are done; their results go unused because each block has already updated its state.
        officialConfigResult.await()
        overviewResult.await()
        redPacketResult.await()

        // A blank or whitespace-only token skips that platform's list.
        if (App.cplToken.isNotBlank()) vm.loadGameList()
        if (App.xswToken.isNotBlank()) vm.loadXswTaskList()

        // Loading is cleared only after both list-load calls have returned.
        vm._commonUiState.value = UiState(loading = false)
    }
}

/**
 * Runs the block with the receiver scope, so the three requests become children of the caller's
 * scope.
 */
internal suspend fun CoroutineScope.loadHomeData(vm: HomeViewModel) = HomeViewModelLoadBlock(vm)(this)
