package com.box.app.data.remote.model

/**
 * 广告首页
 */
data class HomeBannerData(
    val bannerImage: String? = "",
    val url: String? = ""
)
