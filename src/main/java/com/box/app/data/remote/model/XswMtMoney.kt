/*
 * Gson fills an id, an integer rate that defaults to 1, and a unit label.
 */
package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class XswMtMoney(
    @SerializedName("mt_id") val mtId: Int = 0,
    @SerializedName("rate") val rate: Int = 1,
    @SerializedName("unit") val unit: String = "元"  // 货币单位
)
