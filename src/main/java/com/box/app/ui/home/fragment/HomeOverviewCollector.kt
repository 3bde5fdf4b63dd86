/*
 * Applies each home overview state to the fragment. It covers the user header, the piggy bank
 * hint, the countdown and the new-user guide, then the task zone background and the section flags.
 * An error state returns early and leaves the previous UI as it was. The four section flags are
 * assigned before applyHomeSectionVisibility() runs. The task zone's final visibility is decided
 * after that call.
 */
package com.box.app.ui.home.fragment

import android.view.View
import com.box.app.R
import com.box.app.ui.home.vm.HomeOverviewUiState
import com.box.app.utils.Logger
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

/**
 * 首页聚合数据 FlowCollector
 */
class HomeOverviewCollector(private val fragment: HomeFragment) : FlowCollector<HomeOverviewUiState> {
    override suspend fun emit(value: HomeOverviewUiState) {
        onHomeStateChanged(value)
    }

    private fun onHomeStateChanged(state: HomeOverviewUiState) {
        if (state.errorMessage != null) {
            Logger.d("HomeFragment", "首页聚合数据加载失败: ${state.errorMessage}")
            return
        }

        // Null user info keeps the current nickname and avatar.
        state.userInfo?.let { user ->
            fragment.binding.tvNick.text = user.nickname
            Glide.with(fragment).load(user.avatar).circleCrop().placeholder(R.mipmap.bg_avatar).into(fragment.binding.ivAvatar)
        }

        fragment.refreshPiggyBankHint(state.piggyBank)

        // The countdown target is now plus the remaining seconds. For example, 90 seconds gives
        // now + 90000 ms, and a missing task zone or count gives the current time.
        val countdownStartTime = System.currentTimeMillis() +
            TimeUnit.SECONDS.toMillis(state.taskZone?.countdownRemainingSeconds ?: 0L)
        fragment.startCountdown(countdownStartTime)

        fragment.showNewUserWelfare = state.showNewUserWelfare
        fragment.initNewUserGuide(state.showNewUserWelfare)

        val taskZone = state.taskZone
        // A null or unknown stage code keeps the current background.
        when (taskZone?.stageCode) {
            "NEW_USER_GUIDE" -> fragment.binding.rlTaskZone.setBackgroundResource(R.mipmap.bg_task_ljtx)
            "NEW_USER_WELFARE" -> fragment.binding.rlTaskZone.setBackgroundResource(R.mipmap.bg_task_xrfl)
            "DAILY_WELFARE" -> fragment.binding.rlTaskZone.setBackgroundResource(R.mipmap.bg_task_mrfl)
        }

        fragment.showPlatformTaskBar = state.showPlatformTaskBar
        fragment.showDeviceAbnormalBanner = state.showDeviceAbnormalBanner
        fragment.showFloatingTreasure = state.showFloatingTreasure
        fragment.showSmashEgg = state.showSmashEgg
        fragment.applyHomeSectionVisibility()

        // The task list is shown only if the bar is visible after the visibility pass, the zone is
        // configured, and it has tasks. Otherwise the zone is hidden, even though a background was
        // set above.
        if (fragment.isPlatformTaskBarVisible() && taskZone?.configured == true && taskZone.tasks.isNotEmpty()) {
            fragment.taskZoneAdapter.submitList(taskZone.tasks)
            fragment.binding.rlTaskZone.visibility = View.VISIBLE
        } else {
            fragment.binding.rlTaskZone.visibility = View.GONE
        }
    }
}
