package com.box.app.data.model

import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.IPageData
import com.box.app.data.remote.model.MineWithdrawRecordItemVO
import com.box.app.data.remote.model.PiggyBankStatusVO
import com.box.app.data.remote.model.TaojinTokenVO
import com.box.app.data.remote.model.TimedRedPacketStatusVO
import com.box.app.data.repository.ApiException
import com.box.app.data.repository.BaseRepository
import com.box.app.ui.mine.vm.FeedBackTypeItem
import com.box.app.utils.ApiUrlBuilder
import com.box.app.utils.Logger
import app.repository.MineApi

class HomeRepositoryImpl(
    private val apiService: ApiService,
    private val taojinApiService: TaojinApiService,
    private val xswApiService: XswApiService
) : BaseRepository(), MineApi {

    companion object {
        const val apiKey = "YOUR_API_KEY"
    }

    override suspend fun fetchFeedbackTypes(): Result<List<FeedBackTypeItem>> {
        val result = safeApiCall { apiService.getFeedbackTypes() }
        // The mapping runs only on success, and failures pass through unchanged. A null
        // description becomes an empty string.
        return result.mapSuccessSuspend { list ->
            list.map { FeedBackTypeItem(it.feedbackType, it.description ?: "") }
        }
    }

    override suspend fun fetchTimedRedPacketStatus(): Result<TimedRedPacketStatusVO> {
        return safeApiCall { apiService.getTimedRedPacketStatus() }
    }

    override suspend fun fetchWithdrawRecords(
        pageNum: Int,
        pageSize: Int
    ): Result<IPageData<MineWithdrawRecordItemVO>> {
        return safeApiCall { apiService.getWithdrawRecords(pageNum, pageSize) }
    }

    override suspend fun fetchPiggyBankStatus(): Result<PiggyBankStatusVO> {
        return safeApiCall { apiService.getPiggyBankStatus() }
    }

    override suspend fun fetch91CplToken(deviceId: String): Result<TaojinTokenVO> {
        // Any exception from building params or the URL, or from the request, becomes
        // UnknownError. Only a response with isSuccess false becomes BusinessError, so this method
        // returns a Result instead of throwing.
        return try {
            val params = buildTaojinParams(deviceId)
            val url = ApiUrlBuilder.buildTokenUrl(params = params, appSecret = "YOUR_APP_SECRET")
            Logger.d("Taojin", "getToken url: $url")
            val response = taojinApiService.getToken(url)
            if (response.isSuccess) {
                Result.success(response)
            } else {
                // A blank errorMsg falls back to a message carrying errorCode, so a failed token
                // result never has empty text.
                val msg = response.errorMsg.ifEmpty { "91淘金授权失败 errorCode=${response.errorCode}" }
                Result.failure(ApiException.BusinessError(msg))
            }
        } catch (e: Exception) {
            Logger.e("Taojin", "getToken error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }
}
