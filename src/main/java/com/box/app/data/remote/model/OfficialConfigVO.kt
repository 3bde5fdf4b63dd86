package com.box.app.data.remote.model

/**
 * 官方配置响应 VO
 * 二维码链接、公告内容与横幅列表
 */
data class OfficialConfigVO(
    val officialQrUrl: String? = "",
    val recruitmentQrUrl: String? = "",
    val businessCooperationQrUrl: String? = "",
    val wechatGroupQrUrl: String? = "",
    val announcementContent: String? = "",
    val bannerUrls: List<HomeBannerData>? = emptyList()
)
