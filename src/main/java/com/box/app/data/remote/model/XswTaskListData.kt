package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

// 任务列表 data
data class XswTaskListData(
    @SerializedName("page") val page: XswTaskListPage? = null,
    @SerializedName("list") val list: List<XswTaskItemVO> = emptyList(),
    @SerializedName("mt_money") val mtMoney: XswMtMoney? = null
)
