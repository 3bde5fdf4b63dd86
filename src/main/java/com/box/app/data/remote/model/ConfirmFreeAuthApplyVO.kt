package com.box.app.data.remote.model

// ==================== 响应模型 ====================

/** 确认免密授权 */
data class ConfirmFreeAuthApplyVO(
    val authState: String? = null,
    val granted: Boolean = false,
    val authNo: String? = null,
    val needInvokeAuth: Boolean = false,
    val packageInfo: String? = null,
    val wechatAppId: String? = null,
    val wechatMchNo: String? = null,
    val hint: String? = null
)
