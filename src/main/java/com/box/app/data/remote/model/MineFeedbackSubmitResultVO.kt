package com.box.app.data.remote.model

/** 反馈提交结果 */
data class MineFeedbackSubmitResultVO(
    val feedbackId: String = "",
    /** 提示语 */
    val message: String = ""
)
