package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 插屏页面信息
 */
data class PageInterstitialPages(
    @SerializedName("pageName")
    val pageName: String? = null,
    @SerializedName("pageId")
    val pageId: String? = null,
    @SerializedName("pageCode")
    val pageCode: String? = null
)
