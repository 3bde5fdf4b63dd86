package com.box.app.data.remote.model

/**
 * 登录用户信息。
 */
data class UserInfo(
    val token: String,
    val tokenName: String,
    val boxUserPkId: Long = 0,
    val boxUserId: String = "",
    val mobilePhone: String = "",
    val channelId: String = "",
    val subChannelId: String = "",
)
