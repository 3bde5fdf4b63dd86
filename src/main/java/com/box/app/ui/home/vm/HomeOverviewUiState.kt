/*
 * Holds the home screen's overview state and builds it from a HomePhase2OverviewVO response.
 * fromPhase2Overview assigns each response field directly, except the task zone. When the task
 * zone is present, it goes through normalizeTaskZone, which runs normalizeTaskItem on each task,
 * so their text fields are empty strings instead of null. That builder sets neither loading nor
 * errorMessage, so they keep their defaults of false and null.
 */
package com.box.app.ui.home.vm

import com.box.app.data.remote.model.BoxUserInfoVO
import com.box.app.data.remote.model.HomeAssetSummaryVO
import com.box.app.data.remote.model.HomePhase2OverviewVO
import com.box.app.data.remote.model.HomePlatformStatsVO
import com.box.app.data.remote.model.HomeTaskItemVO
import com.box.app.data.remote.model.HomeTaskZoneVO
import com.box.app.data.remote.model.NewUserGuideStatusVO
import com.box.app.data.remote.model.PiggyBankStatusVO

/**
 * Every field has a default, so HomeOverviewUiState() is an idle, empty state; the Boolean?
 * display flags default to null, unlike showNewUserWelfare, which defaults to false.
 */
data class HomeOverviewUiState(
    val loading: Boolean = false,
    val userInfo: BoxUserInfoVO? = null,
    val assets: HomeAssetSummaryVO? = null,
    val platformStats: HomePlatformStatsVO? = null,
    val piggyBank: PiggyBankStatusVO? = null,
    val newUserGuide: NewUserGuideStatusVO? = null,
    val showNewUserWelfare: Boolean = false,
    val taskZone: HomeTaskZoneVO? = null,
    val showPlatformTaskBar: Boolean? = null,
    val showDeviceAbnormalBanner: Boolean? = null,
    val showFloatingTreasure: Boolean? = null,
    val showSmashEgg: Boolean? = null,
    val errorMessage: String? = null,
) {
    companion object {
        /**
         * Example: a null vo.taskZone stays null through the safe call; a task with a null jumpUrl
         * comes out with jumpUrl empty; assets and the other fields are the response's own values.
         */
        fun fromPhase2Overview(vo: HomePhase2OverviewVO) = HomeOverviewUiState(
            userInfo = vo.userInfo,
            assets = vo.assets,
            platformStats = vo.platformStats,
            piggyBank = vo.piggyBank,
            newUserGuide = vo.newUserGuide,
            showNewUserWelfare = vo.showNewUserWelfare,
            taskZone = vo.taskZone?.normalizeTaskZone(),
            showPlatformTaskBar = vo.showPlatformTaskBar,
            showDeviceAbnormalBanner = vo.showDeviceAbnormalBanner,
            showFloatingTreasure = vo.showFloatingTreasure,
            showSmashEgg = vo.showSmashEgg,
        )

        // Replaces null text fields with empty strings, including those of every task.
        private fun HomeTaskZoneVO.normalizeTaskZone(): HomeTaskZoneVO =
            copy(
                stageCode = stageCode.orEmpty(),
                title = title.orEmpty(),
                subtitle = subtitle.orEmpty(),
                moreUrl = moreUrl.orEmpty(),
                tasks = tasks.map { it.normalizeTaskItem() },
                countdownEndTime = countdownEndTime.orEmpty(),
            )

        // Replaces null text fields with empty strings.
        private fun HomeTaskItemVO.normalizeTaskItem(): HomeTaskItemVO =
            copy(
                taskId = taskId.orEmpty(),
                taskType = taskType.orEmpty(),
                taskName = taskName.orEmpty(),
                taskDescription = taskDescription.orEmpty(),
                jumpUrl = jumpUrl.orEmpty(),
                actionCode = actionCode.orEmpty(),
                buttonName = buttonName.orEmpty(),
                rewardCurrency = rewardCurrency.orEmpty(),
                packageName = packageName.orEmpty(),
                appIcon = appIcon.orEmpty(),
                appName = appName.orEmpty(),
            )
    }
}
