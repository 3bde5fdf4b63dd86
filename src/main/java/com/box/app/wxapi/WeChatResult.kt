/*
 * Authorization outcomes published on WeChatCallbackBus.eventStream; Error also carries failures
 * of other response types with their SDK code.
 */
package com.box.app.wxapi

sealed interface WeChatResult {
    /** 成功获取授权码 */
    data class Success(val code: String) : WeChatResult

    /** 用户取消授权 */
    object CancelResult : WeChatResult

    /** 用户拒绝授权 */
    object AuthDeniedResult : WeChatResult

    /** 其他错误 */
    data class Error(val errCode: Int, val errMsg: String? = null) : WeChatResult
}
