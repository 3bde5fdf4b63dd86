/*
 * Declares the ad endpoints as Retrofit suspend calls. The first creates an incentive ad record
 * before a rewarded ad plays, the second reports an ad event, and the third checks whether a
 * reward callback was granted. Each call returns an ApiResponse wrapper, and the two nested data
 * classes are the request bodies.
 */
package com.box.app.ad.data

import com.box.app.data.remote.model.ApiResponse
import com.box.app.data.remote.model.IncentiveAdRecordV2VO
import com.box.app.data.remote.model.ValidTakuCallBackVo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 广告相关 Retrofit 接口
 */
interface AdsApiService {

    /** 创建激励广告记录 V2（播放前校验） */
    @POST("api/box/ad/incentive/record/v2")
    suspend fun createIncentiveAdRecordV2(@Body request: IncentiveAdRecordCreateRequest): ApiResponse<IncentiveAdRecordV2VO>

    /** 上报广告行为记录 */
    @POST("api/box/ad/record/sync")
    suspend fun syncAdRecord(@Body request: SyncAdRecordRequest): ApiResponse<String>

    /** 校验 Taku 激励回调是否已发奖 */
    @GET("api/box/ad/taku/callback/valid")
    suspend fun validTakuCallback(
        @Query("transId") transId: String,
        @Query("groupId") groupId: String,
        @Query("adUniqueId") adUniqueId: String,
        @Query("welfareSource") welfareSource: String
    ): ApiResponse<ValidTakuCallBackVo>

    /**
     * Body for createIncentiveAdRecordV2; all four fields are required non-null strings.
     */
    data class IncentiveAdRecordCreateRequest(
        val appType: String,
        val groupId: String,
        val taskId: String,
        val welfareSource: String
    )

    /**
     * Body for syncAdRecord. adBehavior and triggerPoint are plain strings, so callers pass wire
     * values such as AdBehavior.type rather than the enum itself.
     */
    data class SyncAdRecordRequest(
        val groupId: String,
        val adPlatform: String,
        val adType: String,
        val adUnitId: String,
        val adSourceId: String,
        val adBehavior: String,
        val ecpm: String,
        val packageName: String,
        val requestId: String,
        val triggerPoint: String,
        val isPreAd: Boolean,
        val num: Int,
        val code: String
    )
}
