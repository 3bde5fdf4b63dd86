package com.box.app.data.remote.model

/**
 * 用户收益记录。
 */
data class UserEarningRecordVO(
    val nickname: String = "",
    val earningDesc: String = "",
)
