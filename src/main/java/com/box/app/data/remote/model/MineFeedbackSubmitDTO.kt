package com.box.app.data.remote.model

/** 反馈提交请求体 */
data class MineFeedbackSubmitDTO(
    /** 反馈类型编码 */
    val feedbackType: String = "",
    /** 反馈内容 */
    val content: String = "",
    /** 联系方式 */
    val contactInfo: String = "",
    /** 图片 */
    val images: String = ""
)
