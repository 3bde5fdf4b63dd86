package com.box.app.data.model

import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.data.remote.model.IPageData
import com.box.app.data.remote.model.MineWithdrawPaymentPollDTO
import com.box.app.data.remote.model.SmashEggRewardRequest
import com.box.app.data.remote.model.SmashEggRewardVO
import com.box.app.data.remote.model.TaojinAdListVO
import com.box.app.data.remote.model.VersionUpdateApiVO
import com.box.app.data.remote.model.VersionUpdateV3DTO
import com.box.app.data.repository.ApiException
import com.box.app.data.repository.BaseRepository
import com.box.app.utils.ApiUrlBuilder
import com.box.app.utils.Logger
import domain.HomeRepository

class HomeRepositoryImpl(
    val apiService: ApiService,
    val taojinApiService: TaojinApiService,
    val xswApiService: XswApiService
) : BaseRepository(), HomeRepository {


    companion object {
        const val partnerId = "YOUR_PARTNER_ID"
        const val signSecret = "YOUR_SIGN_SECRET"
        const val channelId = "YOUR_CHANNEL_ID"
    }

    override suspend fun smashEgg(rewardId: String, amount: Double): Result<SmashEggRewardVO> {
        val request = SmashEggRewardRequest(
            rewardId = rewardId,
            amount = amount
        )
        return safeApiCall {
            apiService.smashEggReward(request)
        }
    }

    override suspend fun fetchTaskPage(
        pageNum: Int,
        pageSize: Int,
    ): Result<IPageData<BoxTaskConfigVO>> =
        safeApiCall {
            apiService.getHighValueTaskList(pageNum, pageSize)
        }

    /**
     * The channelId parameter shadows the companion constant of the same name, so the URL builder
     * below gets the caller's value, not the constant.
     */
    override suspend fun fetch91CplAdList(
        channelId: String,
        page: Int?,
        pageSize: Int?,
        flushTime: String?
    ): Result<TaojinAdListVO> {
        // Unlike the other calls, this one handles its own errors. A response that is not a
        // success becomes a BusinessError. Any exception thrown while building the URL, logging or
        // requesting becomes an UnknownError.
        return try {
            // The first parameter of the URL builder keeps its default value
            val endpoint = ApiUrlBuilder.buildListUrl(
                channelId = channelId,
                page = page,
                pageSize = pageSize,
                flushTime = flushTime
            )
            Logger.debug("Taojin", "getAdList url: $endpoint")
            val response = taojinApiService.getAdList(endpoint)
            if (response.isSuccess()) {
                Result.success(response)
            } else {
                // An empty server message is replaced by a fixed text that carries errorCode, so
                // this failure never has a blank message.
                val errorMsg = response.errorMsg.ifEmpty { "91淘金广告列表获取失败 errorCode=${response.errorCode}" }
                Result.failure(ApiException.BusinessError(errorMsg))
            }
        } catch (e: Exception) {
            Logger.error("Taojin", "getAdList error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }

    /**
     * progressId is sent as a withdraw payment poll request, and the String result comes from that
     * call.
     */
    override suspend fun fetchConfigText(progressId: String): Result<String> {
        val request = MineWithdrawPaymentPollDTO(progressId = progressId)
        return safeApiCall {
            apiService.withdrawPaymentPoll(request)
        }
    }

    override suspend fun checkVersionUpdate(
        appName: String,
        platform: String
    ): Result<VersionUpdateApiVO> {
        val request = VersionUpdateV3DTO(appName = appName, platform = platform)
        return safeApiCall {
            apiService.getVersionUpdateInfo(request)
        }
    }
}
