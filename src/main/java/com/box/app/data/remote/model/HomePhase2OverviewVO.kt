package com.box.app.data.remote.model

/**
 * 首页二期 overview 聚合接口返回。
 */
data class HomePhase2OverviewVO(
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
    val showSmashEgg: Boolean? = null
)
