package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 广告配置 API 数据模型
 */
data class AdvertisementApiVO(
    @SerializedName("numberOfAds") val numberOfAds: Int = 0,
    @SerializedName("imageOfAds") val imageOfAds: String? = null,
    @SerializedName("openScreenImage") val openScreenImage: String? = null,
    @SerializedName("statusType") val statusType: Int = 0,
    @SerializedName("titleOfAds") val titleOfAds: String? = null,
    @SerializedName("configName") val configName: String? = null,
    @SerializedName("buttonCooldown") val buttonCooldown: Long = 0,
    @SerializedName("combineInterstitial") val combineInterstitial: Int = 0,
    @SerializedName("isFallback") val isFallback: Int = 0,
    @SerializedName("buttonSettings") val buttonSettings: List<Any>? = emptyList(),
    @SerializedName("popupWords") val popupWords: List<Any>? = emptyList(),
    @SerializedName("imageJson") val imageJson: List<String>? = emptyList(),
    @SerializedName("progressImageJson") val progressImageJson: List<String>? = emptyList(),
    @SerializedName("apkDownloadUrl") val apkDownloadUrl: String? = null
)
