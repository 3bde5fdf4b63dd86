package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * 任务列表分页信息
 */
data class XswTaskListPage(
    @SerializedName("now")
    val now: Int = 1,           // 当前页码
    @SerializedName("sum")
    val sum: Int = 0,
    @SerializedName("limit")
    val limit: Int = 0,         // 每页数量
    @SerializedName("count")
    val count: Int = 0
)
