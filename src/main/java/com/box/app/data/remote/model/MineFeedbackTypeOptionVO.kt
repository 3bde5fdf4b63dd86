package com.box.app.data.remote.model

/** 反馈类型选项 */
data class MineFeedbackTypeOptionVO(
    /** 反馈类型编码 */
    val code: String = "",
    /** 反馈类型名称 */
    val label: String = "",
    /** 排序号 */
    val sort: Int = 0
)
