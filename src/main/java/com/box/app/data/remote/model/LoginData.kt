package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 登录成功返回的个人信息
 */
data class LoginData(
    @SerializedName("token")
    val token: String? = "",
    @SerializedName("tokenName")
    val tokenName: String? = "",
    @SerializedName("boxUserPkId")
    val boxUserPkId: Long = 0L,
    @SerializedName("boxUserId")
    val boxUserId: String? = "",
    @SerializedName("mobilePhone")
    val mobilePhone: String? = "",
    @SerializedName("channelId")
    val channelId: String? = "",
    @SerializedName("subChannelId")
    val subChannelId: String? = "",
)
