package com.box.app.data.model

import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.IPageData
import com.box.app.data.remote.model.MineFeedbackSubmitDTO
import com.box.app.data.remote.model.MineFeedbackSubmitResultVO
import com.box.app.data.remote.model.MineIncomeFlowItemVO
import com.box.app.data.remote.model.PiggyBankClaimVO
import com.box.app.data.remote.model.PiggyBankDoubleClaimDTO
import com.box.app.data.remote.model.PiggyBankOrderVO
import com.box.app.data.repository.BaseRepository
import app.repository.MineApi

/**
 * Every endpoint goes through safeApiCall, so callers get a Result rather than the raw response.
 */
class HomeRepositoryImpl(
    val xswApiService: XswApiService
) : BaseRepository(), MineApi {
    override suspend fun fetchPiggyBankMy(): Result<PiggyBankOrderVO> = safeApiCall {
        getApiService().getPiggyBankMy()
    }

    /**
     * pageNum and pageSize are forwarded unchanged; no range check happens here.
     */
    override suspend fun fetchIncomeFlows(pageNum: Int, pageSize: Int): Result<IPageData<MineIncomeFlowItemVO>> =
        safeApiCall { getApiService().getIncomeFlows(pageNum, pageSize) }

    override suspend fun piggyBankDoubleClaim(orderNo: String, code: String): Result<PiggyBankClaimVO> =
        safeApiCall { getApiService().piggyBankDoubleClaim(PiggyBankDoubleClaimDTO(orderNo, code)) }

    /**
     * images travels as one String inside the DTO, not as a list.
     */
    override suspend fun submitFeedback(content: String, contact: String, images: String): Result<MineFeedbackSubmitResultVO> =
        safeApiCall { getApiService().submitFeedback(MineFeedbackSubmitDTO(content, contact, images)) }

}
