/*
 * Wraps suspend API calls into Result values, reports each received response's risk flag to
 * RiskControlManager, and maps failures onto ApiException subtypes, while mapSuccessSuspend
 * transforms only successful data.
 */
package com.box.app.data.repository

import com.box.app.data.remote.model.ApiResponse
import com.box.app.manager.RiskControlManager
import java.io.IOException
import retrofit2.HttpException

open class BaseRepository {

    /**
     * 安全执行 API 调用。支持暂停函数（suspend）。
     *
     * @return Result.success(data) 业务成功且 data 非 null
     *         Result.failure(ApiException) 业务错误 / 网络错误 / 解析错误
     */
    suspend fun <T> safeApiCall(
        block: suspend () -> ApiResponse<T>
    ): Result<T> {
        // Catch order matters: IOException first, then HttpException, then any other Exception as
        // UnknownError.
        return try {
            val response = block()

            // This runs before the success check, so failed responses also update risk state, but
            // calls that throw skip it.
            RiskControlManager.updateRiskState(response.isRiskControlled, response.code)

            if (response.isSuccess && response.data != null) {
                Result.success(response.data)
            } else if (response.isSuccess && response.data == null) {
                // A success code with null data becomes DataParseError rather than success.
                Result.failure(ApiException.DataParseError(null))
            } else {
                Result.failure(ApiException.toApiException(response.code, response.message))
            }
        } catch (e: IOException) {
            Result.failure(ApiException.NetworkError(e))
        } catch (e: HttpException) {
            // An HTTP status of 503 maps to ServerError, while 404 becomes BusinessError.
            Result.failure(ApiException.toApiException(e.code(), e.message()))
        } catch (e: Exception) {
            Result.failure(ApiException.UnknownError(e))
        }
    }

    /**
     * mapSuccessSuspend: 映射 Result.success 的数据，支持暂停函数。
     */
    suspend inline fun <T, R> Result<T>.mapSuccessSuspend(
        crossinline transform: suspend (T) -> R
    ): Result<R> {
        return fold(
            onSuccess = { Result.success(transform(it)) },
            onFailure = { Result.failure(it) }
        )
    }
}
