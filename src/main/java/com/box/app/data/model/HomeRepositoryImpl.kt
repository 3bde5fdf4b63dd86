package com.box.app.data.model

import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.ConfirmFreeAuthApplyVO
import com.box.app.data.remote.model.MineCoinExchangeResultVO
import com.box.app.data.remote.model.MyPageOverviewVO
import com.box.app.data.remote.model.PiggyBankDepositDTO
import com.box.app.data.remote.model.PiggyBankDepositVO
import com.box.app.data.repository.BaseRepository
import javax.inject.Inject
import app.repository.MineApi

/**
 * Implements MineApi by passing each call to apiService inside safeApiCall, so every method
 * returns a Result rather than the raw response.
 */
class HomeRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val taojinApiService: TaojinApiService,
    private val xswApiService: XswApiService,
) : BaseRepository(),
    MineApi {

    override suspend fun confirmFreeAuthStatus(): Result<ConfirmFreeAuthApplyVO> {
        return safeApiCall { apiService.confirmFreeAuthStatus() }
    }

    override suspend fun exchangeCoinToCash(): Result<MineCoinExchangeResultVO> {
        return safeApiCall {
            apiService.exchangeCoinToCash()
        }
    }

    /**
     * amount and type reach the server exactly as given; nothing here checks their sign or range.
     */
    override suspend fun piggyBankDeposit(amount: Long, type: Int): Result<PiggyBankDepositVO> {
        // The request body is built once, before safeApiCall starts the call.
        val dto = PiggyBankDepositDTO(amount, type)
        return safeApiCall {
            apiService.piggyBankDeposit(dto)
        }
    }

    override suspend fun confirmFreeAuthApply(): Result<ConfirmFreeAuthApplyVO> {
        return safeApiCall {
            apiService.confirmFreeAuthApply()
        }
    }

    override suspend fun fetchUserInfo(): Result<MyPageOverviewVO> {
        return safeApiCall {
            apiService.getUserInfo()
        }
    }

    companion object {
        const val partnerId = "YOUR_PARTNER_ID"
        const val signSecret = "YOUR_SIGN_SECRET"
        const val channelId = "YOUR_CHANNEL_ID"
        const val apiKey = "YOUR_API_KEY"
    }
}
