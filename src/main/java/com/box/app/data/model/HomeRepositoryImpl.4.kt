package com.box.app.data.model

import app.repository.MineApi
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.PiggyBankClaimDTO
import com.box.app.data.remote.model.PiggyBankClaimVO
import com.box.app.data.repository.BaseRepository

/**
 * 首页 / 砸蛋 / 我的等相关 Repository 实现
 *
 * 使用统一的 ApiService 与 safeApiCall 进行请求。
 */
class HomeRepositoryImpl(
    private val apiService: ApiService, private val taojinApiService: TaojinApiService,
    private val xswApiService: XswApiService
) : BaseRepository(), MineApi {


    /**
     * Unlike the other calls here, this result type is non-null, so a successful result always
     * carries an eligibility value.
     */
    override suspend fun fetchSmashEggEligibility(): Result<com.box.app.data.remote.model.SmashEggEligibilityVO> = safeApiCall {
        apiService.getSmashEggEligibility()
    }

    /**
     * Paging values go to the service unchanged, with no range check at this layer.
     */
    override suspend fun fetchExchangeRecords(pageNum: Int, pageSize: Int): Result<com.box.app.data.remote.model.IPageData<com.box.app.data.remote.model.MineExchangeRecordItemVO>?> = safeApiCall {
        apiService.getExchangeRecords(pageNum, pageSize)
    }

    override suspend fun fetchAllConfiguration(): Result<com.box.app.data.remote.model.AllConfigVO?> = safeApiCall {
        apiService.getAllConfiguration()
    }

    override suspend fun piggyBankClaim(id: String): Result<PiggyBankClaimVO?> {
        // The id is wrapped in a request body object rather than sent as a parameter, and is not
        // checked here.
        val request = PiggyBankClaimDTO(id)
        return safeApiCall { apiService.piggyBankClaim(request) }
    }

    override suspend fun fetchWithdrawPage(): Result<com.box.app.data.remote.model.MineWithdrawPageVO?> = safeApiCall {
        apiService.getWithdrawPage()
    }

}
