/*
 * Repository that wraps three ad-related calls on the injected AdsApiService, each run inside
 * BaseRepository's safeApiCall, whose Result is returned to the caller. The methods share no state
 * beyond the service and need no call order. Reporting ad behavior flattens an AdEcpmInfo into a
 * sync request with defaults for missing fields.
 */
package com.box.app.ad.data

import com.box.app.data.remote.model.IncentiveAdRecordV2VO
import com.box.app.data.remote.model.ValidTakuCallBackVo
import com.box.app.data.repository.BaseRepository
import model.AdEcpmInfo
import javax.inject.Inject

/**
 * 广告模块仓库实现
 */
class AdsRepositoryImp @Inject constructor(
    private val adsApiService: AdsApiService
) : BaseRepository() {
    /**
     * 创建激励广告记录V2
     */
    suspend fun createIncentiveAdRecordV2(
        appType: String,
        groupId: String,
        taskId: String,
        welfareSource: String
    ): Result<IncentiveAdRecordV2VO> {
        return safeApiCall {
            // Arguments are passed positionally, so their order must match the request
            // constructor's parameters.
            val request = AdsApiService.IncentiveAdRecordCreateRequest(
                appType,
                groupId,
                taskId,
                welfareSource
            )
            adsApiService.createIncentiveAdRecordV2(request)
        }
    }

    /**
     * 上报广告行为
     */
    suspend fun reportAdBehavior(
        groupId: String,
        triggerPoint: String,
        adBehavior: String,
        packageName: String,
        num: Int,
        isPreAd: Boolean,
        adsInfo: AdEcpmInfo
    ): Result<String> {
        return safeApiCall {
            // Derives the status sent as the last field, for example num 3 gives "1" and num -1
            // gives "0".
            val code = if (num >= 0) 1 else 0
            // Null ad fields become empty strings and a null ecpm becomes "0", so the request
            // never carries nulls.
            val request = AdsApiService.SyncAdRecordRequest(
                groupId,
                adsInfo.adPlatform.orEmpty(),
                adsInfo.adType.orEmpty(),
                adsInfo.adUnitId.orEmpty(),
                adsInfo.adSourceId.orEmpty(),
                adBehavior,
                adsInfo.ecpm ?: "0",
                packageName,
                adsInfo.requestId.orEmpty(),
                triggerPoint,
                isPreAd,
                num,
                code.toString()
            )
            adsApiService.syncAdRecord(request)
        }
    }

    /**
     * 校验 Taku 广告回调
     */
    suspend fun validTakuCallback(
        transId: String,
        groupId: String,
        adUniqueId: String,
        welfareSource: String
    ): Result<ValidTakuCallBackVo> {
        return safeApiCall {
            // The four values go straight to the service as separate arguments, with no request
            // object.
            adsApiService.validTakuCallback(
                transId,
                groupId,
                adUniqueId,
                welfareSource
            )
        }
    }
}
