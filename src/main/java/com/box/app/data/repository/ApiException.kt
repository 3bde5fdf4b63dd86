package com.box.app.data.repository

/**
 * Sealed class hierarchy for type-safe error handling across all data layer operations.
 */
sealed class ApiException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /** Authentication expired (code 5003) */
    object AuthExpired : ApiException("登录已过期，请重新登录")

    /** Business error returned by the backend */
    class BusinessError(
        val businessMessage: String,
        val code: Int? = null
    ) : ApiException(businessMessage)

    /** Server-side error (5xx) */
    class ServerError(val serverMessage: String) : ApiException(serverMessage)

    /** Network or IO exception */
    class NetworkError(cause: Throwable) : ApiException("网络连接不可用", cause)

    /** Data parsing error */
    class DataParseError(cause: Throwable?) : ApiException("数据解析异常", cause)

    /** Unexpected / unclassified error */
    class UnknownError(cause: Throwable?) : ApiException("请求失败", cause)

    companion object {
        /**
         * Insufficient-coin code; it lies outside 500..599, so it arrives as BusinessError.code.
         */
        const val CODE_COIN_INSUFFICIENT = 5104

        /**
         * Convert backend API response code and message into the correct ApiException.
         */
        fun toApiException(code: Int?, message: String): ApiException {
            // 5003 is outside 500..599, so it never becomes ServerError; null and all other codes
            // become BusinessError with the code kept.
            return when {
                code == 5003 -> AuthExpired
                // Only empty messages get the default text; whitespace-only messages pass through.
                code in 500..599 -> ServerError(message.ifEmpty { "服务暂时不可用，请稍后重试" })
                else -> BusinessError(
                    businessMessage = message.ifEmpty { "操作失败" },
                    code = code
                )
            }
        }
    }
}
