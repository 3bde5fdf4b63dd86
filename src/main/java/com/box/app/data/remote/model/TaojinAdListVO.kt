/*
 * Holds the ad list response: an error code and message plus an optional data wrapper around the
 * items.
 */
package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 91 淘金广告列表返回
 */
data class TaojinAdListVO(
    @SerializedName("errorCode")
    val errorCode: Int = -1,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("errorMsg")
    val errorMsg: String = ""
) {
    /**
     * data may be null, so check it before reading list.
     */
    data class Data(
        @SerializedName("list")
        val list: List<TaojinAdItemVO> = emptyList()
    )

    /**
     * Only errorCode 0 is success, as for the token call.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
