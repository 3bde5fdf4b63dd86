/*
 * Parses a token reply: status code, optional token data, message.
 */
package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class TaojinTokenVO(
    @SerializedName("errorCode")
    val errorCode: Int = -1,
    @SerializedName("data")
    val data: TaojinTokenData? = null,
    @SerializedName("errorMsg")
    val errorMsg: String = ""
) {
    /**
     * A missing errorCode keeps -1, so fails.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
