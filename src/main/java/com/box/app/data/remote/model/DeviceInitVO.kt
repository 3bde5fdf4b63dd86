package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 设备初始化响应 VO
 */
data class DeviceInitVO(
    @SerializedName("deviceUserId") val deviceUserId: Long = 0,
    @SerializedName("isNew") val isNew: Boolean = false,
    @SerializedName("boundBoxUserId") val boundBoxUserId: String? = ""
)
