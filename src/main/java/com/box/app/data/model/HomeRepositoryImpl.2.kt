package com.box.app.data.model

import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.BoxDrainageProductVO
import com.box.app.data.remote.model.PiggyBankQuoteDTO
import com.box.app.data.remote.model.PiggyBankQuoteVO
import com.box.app.data.remote.model.SaveAppRequestHeaderInfoDTO
import com.box.app.data.remote.model.UserTaskRecordReportReq
import com.box.app.data.remote.model.XswTaskListVO
import com.box.app.data.repository.ApiException
import com.box.app.data.repository.BaseRepository
import com.box.app.utils.ApiSigner
import com.box.app.utils.Logger
import app.repository.MineApi

class HomeRepositoryImpl(
    private val apiService: ApiService,
    private val taojinApiService: TaojinApiService,
    private val xswApiService: XswApiService
) : BaseRepository(), MineApi {

    override suspend fun requestSignedUrl(userId: String, videoId: String, taskCode: String, taskId: String, clickEventId: String): Result<String> {
        return safeApiCall {
            apiService.saveAppHeaderInfo(
                SaveAppRequestHeaderInfoDTO(
                    userId = userId,
                    videoId = videoId,
                    taskCode = taskCode,
                    taskId = taskId,
                    clickEventId = clickEventId
                )
            )
        }
    }

    override suspend fun bindAccount(
        userId: String,
        bindId: String,
        bindDevice: String
    ): Result<String> {

        return safeApiCall {
            apiService.reportUserBoxTaskRecord(
                UserTaskRecordReportReq(
                    userId,
                    bindId,
                    bindDevice
                )
            )
        }
    }

    /**
     * 获取引流产品列表
     */
    override suspend fun fetchDrainageProducts(): Result<List<BoxDrainageProductVO>> {
        return safeApiCall {
            apiService.getDrainageProductList()
        }
    }

    override suspend fun fetchPiggyBankQuote(id: Long, type: Int): Result<PiggyBankQuoteVO> {
        return safeApiCall {
            apiService.piggyBankQuote(PiggyBankQuoteDTO(id,type))
        }
    }

    override suspend fun fetchXswTaskList(
        userId: String,
        page: Int,
        limit: Int,
        status: Int?,
        type: Int?,
        token: String?
    ): Result<XswTaskListVO> {
        // This method does not use safeApiCall. Any exception from building the URL or from the
        // call becomes ApiException.UnknownError after being logged.
        return try {
            val url = ApiSigner.buildTaskListUrl(userId, page = page, limit = limit, status = status, type = type, token = token)
            Logger.i("Xsw", "getTaskList url: $url")
            val resp = xswApiService.getTaskList(url)
            // Only on success is the unit from mtMoney copied onto every list item. If data,
            // mtMoney or its unit is null, the items are left unchanged.
            if (resp.isSuccess()) {
                // 将单位赋给列表中的每个项
                val unit = resp.data?.mtMoney?.unit
                unit?.let {
                    resp.data?.list?.forEach {
                        it.unit = unit
                        }
                    }
                // The success value is the whole response, not just its data.
                Result.success(resp)
            } else {
                // An empty server msg is replaced by a fixed message that still carries the
                // response code.
                Result.failure(ApiException.BusinessError(resp.msg.ifEmpty { "趣悬赏任务列表获取失败 code=${resp.code}" }))
            }
        } catch (e: Exception) {
            Logger.e("Xsw", "getTaskList error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }
}
