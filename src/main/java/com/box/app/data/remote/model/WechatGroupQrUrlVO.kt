package com.box.app.data.remote.model

/**
 * 微信群二维码
 */
data class WechatGroupQrUrlVO(
    val wechatGroupQrUrl: String? = ""
)
