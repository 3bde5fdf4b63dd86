package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 插屏广告位置配置，每项含 code/name/enabled。
 */
data class InterstitialPositionConfig(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("enabled") val enabled: String? = null,
)
