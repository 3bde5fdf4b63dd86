package com.box.app.data.model

import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.HomePhase2OverviewVO
import com.box.app.data.remote.model.MineQuickWithdrawDTO
import com.box.app.data.remote.model.MineQuickWithdrawResultVO
import com.box.app.data.remote.model.MineWithdrawDetailVO
import com.box.app.data.remote.model.OfficialConfigVO
import com.box.app.data.remote.model.PiggyBankReminderEvaluateDTO
import com.box.app.data.remote.model.PiggyBankReminderEvaluateVO
import com.box.app.data.repository.BaseRepository
import app.repository.MineApi

/**
 * Implements MineApi on top of BaseRepository. Every method runs its service call inside
 * safeApiCall, so callers always get a Result.
 */
class HomeRepositoryImpl(
    val xswApiService: XswApiService,
) : BaseRepository(), MineApi {
    override suspend fun piggyBankReminderEvaluate(
        borrowApplyId: String,
        auditAtStr: String,
    ): Result<PiggyBankReminderEvaluateVO> {
        // The request object is built outside safeApiCall, so only the service call itself runs
        // inside the wrapper.
        val request = PiggyBankReminderEvaluateDTO(borrowApplyId = borrowApplyId, auditAtStr = auditAtStr)
        return safeApiCall {
            apiService.piggyBankReminderEvaluate(request)
        }
    }

    override suspend fun syncPaymentStatus(id: Long): Result<MineWithdrawDetailVO> =
        safeApiCall {
            apiService.syncPaymentStatus(id)
        }

    override suspend fun fetchOfficialConfig(): Result<OfficialConfigVO> =
        safeApiCall {
            apiService.getOfficialConfig()
        }

    override suspend fun quickWithdraw(
        amount: Int,
        amountCategory: String,
    ): Result<MineQuickWithdrawResultVO> {
        // amount and amountCategory are passed through unchanged; no range, sign or empty check
        // happens here.
        val request = MineQuickWithdrawDTO(amount = amount, amountCategory = amountCategory)
        return safeApiCall {
            apiService.quickWithdraw(request)
        }
    }

    override suspend fun fetchPhase2Overview(): Result<HomePhase2OverviewVO> =
        safeApiCall {
            apiService.getPhase2Overview()
        }
}
