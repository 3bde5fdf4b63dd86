package com.box.app.ui.home.vm

import com.box.app.data.remote.model.HomeBannerData

/**
 * 首页办公类配置 UI 状态
 *
 * @property loading 是否加载中
 * @property officialQrUrl 官方公众号二维码图片地址
 * @property recruitmentQrUrl 招募信息二维码图片地址
 * @property businessCooperationQrUrl 商务合作二维码图片地址
 * @property wechatGroupQrUrl 微信群二维码图片地址
 * @property announcementContent 公告内容
 * @property bannerUrls 轮播图地址列表
 * @property errorMessage 错误信息（为空表示无错误）
 */
data class OfficeConfigUiState(
    val loading: Boolean = false,
    val officialQrUrl: String = "",
    val recruitmentQrUrl: String = "",
    val businessCooperationQrUrl: String = "",
    val wechatGroupQrUrl: String = "",
    val announcementContent: String = "",
    val bannerUrls: List<HomeBannerData> = emptyList(),
    val errorMessage: String? = null
)
