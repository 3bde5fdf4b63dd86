package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 登录响应中的用户信息
 */
data class XswTokenData(
    @SerializedName("token")
    val token: String = "",

    @SerializedName("user_id")
    val userId: Long = 0L
)
