/*
 * Holds a Gson-parsed login response whose token data may be null.
 */
package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 登录响应
 */
data class XswTokenVO(
    @SerializedName("code")
    val code: String = "",

    @SerializedName("msg")
    val msg: String = "",

    @SerializedName("data")
    val data: XswTokenData? = null
) {
    /**
     * Success means the code equals "0" exactly.
     */
    val isSuccess: Boolean get() = code == "0"
}
