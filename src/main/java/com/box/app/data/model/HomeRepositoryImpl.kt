/*
 * Implements MineApi as a repository over three injected services, and most methods wrap one
 * ApiService call in BaseRepository's safeApiCall to return a Result. Four methods work
 * differently: they talk to the Taojin or Xsw services and handle errors themselves. For the two
 * token requests, a parameter map is built from device identifiers and a seconds timestamp, then
 * signed into a URL. The two list requests build their URL from a token and filters. A non-success
 * response becomes ApiException.BusinessError, and any thrown Exception becomes
 * ApiException.UnknownError after being logged. No mutable state is kept between calls; only the
 * companion constants are shared.
 */
package com.box.app.data.model

import android.os.Build
import app.repository.MineApi
import com.box.app.App
import com.box.app.common.DeviceIDManager
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.BehaviorRequest
import com.box.app.data.remote.model.BoxDrainageProductVO
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.data.remote.model.ConfirmFreeAuthApplyVO
import com.box.app.data.remote.model.ExchangeGuideVO
import com.box.app.data.remote.model.HomePhase2OverviewVO
import com.box.app.data.remote.model.IPageData
import com.box.app.data.remote.model.MineCoinExchangeResultVO
import com.box.app.data.remote.model.MineFeedbackSubmitDTO
import com.box.app.data.remote.model.MineFeedbackSubmitResultVO
import com.box.app.data.remote.model.MineIncomeFlowItemVO
import com.box.app.data.remote.model.MineQuickWithdrawDTO
import com.box.app.data.remote.model.MineQuickWithdrawResultVO
import com.box.app.data.remote.model.MineWithdrawDetailVO
import com.box.app.data.remote.model.MineWithdrawPaymentPollDTO
import com.box.app.data.remote.model.MineWithdrawRecordItemVO
import com.box.app.data.remote.model.MyPageOverviewVO
import com.box.app.data.remote.model.NewUserSignInRewardVO
import com.box.app.data.remote.model.OfficialConfigVO
import com.box.app.data.remote.model.PiggyBankClaimDTO
import com.box.app.data.remote.model.PiggyBankClaimVO
import com.box.app.data.remote.model.PiggyBankDepositDTO
import com.box.app.data.remote.model.PiggyBankDepositVO
import com.box.app.data.remote.model.PiggyBankDoubleClaimDTO
import com.box.app.data.remote.model.PiggyBankOrderVO
import com.box.app.data.remote.model.PiggyBankQuoteDTO
import com.box.app.data.remote.model.PiggyBankQuoteVO
import com.box.app.data.remote.model.PiggyBankReminderDismissDTO
import com.box.app.data.remote.model.PiggyBankReminderEvaluateDTO
import com.box.app.data.remote.model.PiggyBankReminderEvaluateVO
import com.box.app.data.remote.model.PiggyBankStatusVO
import com.box.app.data.remote.model.SaveAppRequestHeaderInfoDTO
import com.box.app.data.remote.model.SmashEggRewardRequest
import com.box.app.data.remote.model.SmashEggRewardVO
import com.box.app.data.remote.model.TaojinAdListVO
import com.box.app.data.remote.model.TaojinTokenVO
import com.box.app.data.remote.model.TimedRedPacketStatusVO
import com.box.app.data.remote.model.UserEarningRecordVO
import com.box.app.data.remote.model.UserTaskRecordReportReq
import com.box.app.data.remote.model.VersionUpdateApiVO
import com.box.app.data.remote.model.VersionUpdateV3DTO
import com.box.app.data.remote.model.WechatGroupQrUrlVO
import com.box.app.data.remote.model.WelfareHomeVO
import com.box.app.data.remote.model.XswTaskListVO
import com.box.app.data.remote.model.XswTokenVO
import com.box.app.data.repository.ApiException
import com.box.app.data.repository.BaseRepository
import com.box.app.ui.mine.vm.FeedBackTypeItem
import com.box.app.utils.ApiSigner
import com.box.app.utils.ApiUrlBuilder
import com.box.app.utils.Logger
import com.box.app.utils.OaidHelper
import javax.inject.Inject

/**
 * All three services come in through the constructor, so a dependency-injection graph must be able
 * to provide ApiService, TaojinApiService and XswApiService.
 */
class HomeRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val taojinApiService: TaojinApiService,
    private val xswApiService: XswApiService,
) : BaseRepository(),
    MineApi {

    /**
     * Calls confirmFreeAuthStatus, not the apply endpoint that confirmFreeAuthApply uses, though
     * both return the same ConfirmFreeAuthApplyVO type.
     */
    override suspend fun confirmFreeAuth(): Result<ConfirmFreeAuthApplyVO> {
        return safeApiCall { apiService.confirmFreeAuthStatus() }
    }

    override suspend fun exchangeCoins(): Result<MineCoinExchangeResultVO> {
        return safeApiCall {
            apiService.exchangeCoinToCash()
        }
    }

    /**
     * The DTO is built before safeApiCall, and amount and type are passed to it positionally with
     * no checks here.
     */
    override suspend fun depositPiggyBank(amount: Long, type: Int): Result<PiggyBankDepositVO> {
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

    override suspend fun fetchMyPageOverview(): Result<MyPageOverviewVO> {
        return safeApiCall {
            apiService.getUserInfo()
        }
    }

    /**
     * Of these constants, only API_KEY is referenced in the shown methods, as the mtKey passed to
     * ApiSigner.buildSignedUrl in fetchXswToken.
     */
    companion object {
        const val partnerId = "YOUR_PARTNER_ID"
        const val signSecret = "YOUR_SIGN_SECRET"
        const val channelId = "YOUR_CHANNEL_ID"
        const val apiKey = "YOUR_API_KEY"
        private const val SIGN_SECRET = "YOUR_SIGN_SECRET"

        // Xsw 请求签名密钥
        private const val API_KEY = "YOUR_XSW_API_KEY"
    }

    /**
     * Sends the five values as a SaveAppRequestHeaderInfoDTO through saveAppHeaderInfo, and the
     * returned String is whatever that call yields.
     */
    override suspend fun requestSignedUrl(sourceType: String, currentType: String, sourceChannelId: String, sourceSubChannelId: String, productCommission: String): Result<String> {
        return safeApiCall {
            apiService.saveAppHeaderInfo(
                SaveAppRequestHeaderInfoDTO(
                    sourceType = sourceType,
                    currentType = currentType,
                    sourceChannelId = sourceChannelId,
                    sourceSubChannelId = sourceSubChannelId,
                    productCommission = productCommission
                )
            )
        }
    }

    /**
     * The request is built positionally, so the argument order userId, bindId, bindDevice must
     * match the constructor order of UserTaskRecordReportReq.
     */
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

    /**
     * PiggyBankQuoteDTO takes id and type positionally, in that order.
     */
    override suspend fun fetchPiggyBankQuote(id: Long, type: Int): Result<PiggyBankQuoteVO> {
        return safeApiCall {
            apiService.piggyBankQuote(PiggyBankQuoteDTO(id,type))
        }
    }

    /**
     * searchAppName is forwarded to the URL builder under the name searchTypeName, and sort and
     * searchNotBm are passed through even when null.
     */
    override suspend fun fetchXswTaskList(
        token: String,
        page: Int,
        limit: Int,
        sort: Int?,
        searchNotBm: Int?,
        searchAppName: String?
    ): Result<XswTaskListVO> {
        // URL building sits inside the try as well, so an exception from ApiSigner is also
        // returned as UnknownError instead of being thrown to the caller.
        return try {
            val url = ApiSigner.buildTaskListUrl(token, page = page, limit = limit, sort = sort, searchNotBm = searchNotBm, searchTypeName = searchAppName)
            Logger.i("Xsw", "getTaskList url: $url")
            val resp = xswApiService.getTaskList(url)
            if (resp.isSuccess) {
                // 将单位赋给列表中的每个项
                val unit = resp.data?.mtMoney?.unit
                unit?.let {
                    resp.data?.list?.forEach {
                        it.unit = unit
                        }
                    }
                Result.success(resp)
            } else {
                // When the server message is empty, a fallback text that includes the response
                // code is used, so the BusinessError never carries a blank message.
                Result.failure(ApiException.BusinessError(resp.msg.ifEmpty { "趣悬赏任务列表获取失败 code=${resp.code}" }))
            }
        } catch (e: Exception) {
            Logger.e("Xsw", "getTaskList error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }


    override suspend fun fetchFeedbackTypes(): Result<List<FeedBackTypeItem>> {
        val result = safeApiCall { apiService.getFeedbackTypes() }
        // The mapping runs only on success, and failures pass through unchanged. Each code,
        // label and sort is kept, and the types come ordered by sort.
        return result.mapSuccessSuspend { list ->
            FeedbackTypeMapper().map(list)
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

    /**
     * The deviceId argument goes into buildTaojinParams as its userId, so it is sent under the
     * MtIDUser key. The URL is signed with a fixed appKey literal, not with a companion constant.
     */
    override suspend fun fetchTaojinToken(deviceId: String): Result<TaojinTokenVO> {
        return try {
            val params = buildTaojinParams(deviceId)
            val url = ApiUrlBuilder.buildTokenUrl(params = params, appKey = "YOUR_APP_SECRET")
            Logger.d("Taojin", "getToken url: $url")
            val response = taojinApiService.getToken(url)
            // On Taojin responses, isSuccess() is called as a function, while the Xsw responses
            // expose isSuccess as a property.
            if (response.isSuccess()) {
                Result.success(response)
            } else {
                val msg = response.errorMsg.ifEmpty { "91淘金授权失败 errorCode=${response.errorCode}" }
                Result.failure(ApiException.BusinessError(msg))
            }
        } catch (e: Exception) {
            Logger.e("Taojin", "getToken error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }


    /**
     * Like most methods here, this is a plain safeApiCall wrapper, written as an expression body
     * with a fully qualified result type.
     */
    override suspend fun fetchSmashEggEligibility(): Result<com.box.app.data.remote.model.SmashEggEligibilityVO> = safeApiCall {
        apiService.getSmashEggEligibility()
    }

    /**
     * The Result value type is nullable here, so callers must handle a successful result whose
     * page data is null.
     */
    override suspend fun fetchExchangeRecords(pageNum: Int, pageSize: Int): Result<com.box.app.data.remote.model.IPageData<com.box.app.data.remote.model.MineExchangeRecordItemVO>?> = safeApiCall {
        apiService.getExchangeRecords(pageNum, pageSize)
    }

    override suspend fun fetchAllConfig(): Result<com.box.app.data.remote.model.AllConfigVO?> = safeApiCall {
        apiService.getAllConfiguration()
    }

    /**
     * The String id is wrapped in PiggyBankClaimDTO, and the Result may hold null on success.
     */
    override suspend fun claimPiggyBank(id: String): Result<PiggyBankClaimVO?> {
        val request = PiggyBankClaimDTO(id)
        return safeApiCall { apiService.piggyBankClaim(request) }
    }

    override suspend fun fetchWithdrawPage(): Result<com.box.app.data.remote.model.MineWithdrawPageVO?> = safeApiCall {
        apiService.getWithdrawPage()
    }




    /**
     * groupId and ecpm are passed by name into the request, and ecpm is forwarded unrounded.
     */
    override suspend fun smashEgg(groupId: String, ecpm: Double): Result<SmashEggRewardVO> {
        val request = SmashEggRewardRequest(
            groupId = groupId,
            ecpm = ecpm
        )
        return safeApiCall {
            apiService.smashEggReward(request)
        }
    }

    /**
     * Despite the generic name, this calls getHighValueTaskList with the page number and size
     * unchanged.
     */
    override suspend fun fetchTaskPage(
        pageNum: Int,
        pageSize: Int,
    ): Result<IPageData<BoxTaskConfigVO>> =
        safeApiCall {
            apiService.getHighValueTaskList(pageNum, pageSize)
        }

    /**
     * Null or non-positive listType/limit and a blank searchAppName are left out of the URL.
     */
    override suspend fun fetch91CplAdList(
        token: String,
        listType: Int?,
        limit: Int?,
        searchAppName: String?
    ): Result<TaojinAdListVO> {
        return try {
            // The first parameter of the URL builder keeps its default value
            val endpoint = ApiUrlBuilder.buildListUrl(
                token = token,
                listType = listType,
                limit = limit,
                searchAppName = searchAppName
            )
            Logger.debug("Taojin", "getAdList url: $endpoint")
            // Response handling matches fetchTaojinToken: success returns the whole response, and
            // an empty errorMsg falls back to a message that includes errorCode.
            val response = taojinApiService.getAdList(endpoint)
            if (response.isSuccess()) {
                Result.success(response)
            } else {
                val errorMsg = response.errorMsg.ifEmpty { "91淘金广告列表获取失败 errorCode=${response.errorCode}" }
                Result.failure(ApiException.BusinessError(errorMsg))
            }
        } catch (e: Exception) {
            Logger.error("Taojin", "getAdList error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }

    /**
     * withdrawOrderNo is sent as a withdraw payment poll request, and the String result comes from
     * that call.
     */
    override suspend fun fetchConfigText(withdrawOrderNo: String): Result<String> {
        val request = MineWithdrawPaymentPollDTO(withdrawOrderNo = withdrawOrderNo)
        return safeApiCall {
            apiService.withdrawPaymentPoll(request)
        }
    }

    /**
     * Both version values are passed as strings in VersionUpdateV3DTO. Any comparison of versions
     * is left to the server response.
     */
    override suspend fun checkVersionUpdate(
        versionNumber: String,
        versionCode: String
    ): Result<VersionUpdateApiVO> {
        val request = VersionUpdateV3DTO(versionNumber = versionNumber, versionCode = versionCode)
        return safeApiCall {
            apiService.getVersionUpdateInfo(request)
        }
    }


    override suspend fun fetchWelfareHome(): Result<WelfareHomeVO> =
        safeApiCall { apiService.getNewUserWelfareHome() }

    /**
     * 构建 Taojin 请求参数（设备信息 + 时间戳）
     */
    private fun buildTaojinParams(userId: String): Map<String, String> {
        val ctx = App.instance
        val deviceManager = DeviceIDManager.instance

        // Spaces are removed first and then plus signs, so a model of "AB 12+" becomes "AB12". A
        // null model becomes an empty string.
        val model = Build.MODEL?.replace(" ", "")?.replace("+", "") ?: ""
        val dm = ctx.resources.displayMetrics
        // Width and height come from the current display metrics, so the same device can report
        // "1080x2400" or "2400x1080" depending on orientation at call time.
        val resolution = "${dm.widthPixels}x${dm.heightPixels}"

        val androidId = deviceManager.getAndroidId() ?: ""
        // getOaid() is called twice. The non-null assertion relies on OaidHelper.isValid returning
        // false for null, and any value rejected by isValid is replaced by fallbackOaid().
        val oaid = if (OaidHelper.isValid(deviceManager.getOaid())) deviceManager.getOaid()!!
        else OaidHelper.fallbackOaid()

        // Identifier fields that are not collected are still sent as empty strings, so every key
        // is always present. Timestamp is whole seconds, truncated by integer division: 12345678
        // ms gives "12345".
        return mapOf(
            "MtId" to "4874",
            "MtIDUser" to userId,
            "IMEI" to "",
            "GetIMEI" to "",
            "OAID" to oaid,
            "Package" to ctx.packageName,
            "MobileModel" to model,
            "SysVer" to (Build.VERSION.RELEASE ?: ""),
            "IMSI" to "",
            "AndroidId" to androidId,
            "SerialNumber" to "",
            "IDTask" to "",
            "ScreenResolution" to resolution,
            "Timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
    }

    // ========== Xsw ==========

    /**
     * 获取 Xsw token，失败时返回 BusinessError 或 UnknownError
     */
    override suspend fun fetchXswToken(userId: String): Result<XswTokenVO> {
        // Builds the Xsw parameter map for userId and signs it with API_KEY. On success the full
        // XswTokenVO is returned; otherwise an empty msg falls back to a text with the code.
        return try {
            val params = buildXswParams(userId)
            val signedUrl = ApiSigner.buildSignedUrl(params = params, mtKey = API_KEY)
            Logger.d("Xsw", "getToken url: $signedUrl")

            val vo = xswApiService.getToken(signedUrl)
            if (vo.isSuccess) {
                Result.success(vo)
            } else {
                Result.failure(
                    ApiException.BusinessError(
                        vo.msg.ifEmpty { "趣悬赏授权失败 code=${vo.code}" }
                    )
                )
            }
        } catch (e: Exception) {
            Logger.e("Xsw", "getToken error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }

    /**
     * 构建 Xsw 参数 Map（用于生成签名 URL）
     */
    private fun buildXswParams(userId: String): Map<String, String> {
        val deviceManager = DeviceIDManager.instance

        // Uses the same model cleanup and OAID fallback rules as buildTaojinParams. The Android ID
        // is sent as device_id, and unlike the Taojin map there is no package name or screen
        // resolution.
        val model = Build.MODEL?.replace(" ", "")?.replace("+", "") ?: ""
        val androidId = deviceManager.getAndroidId() ?: ""
        val oaid = if (OaidHelper.isValid(deviceManager.getOaid())) deviceManager.getOaid()!!
        else OaidHelper.fallbackOaid()
        // The keys use snake_case, and imei1 and imei2 are always empty. The timestamp is seconds,
        // derived the same way as for Taojin.
        return mapOf(
            "mt_id" to "2144",
            "mt_user_id" to userId,
            "device_id" to androidId,
            "imei1" to "",
            "imei2" to "",
            "oaid" to oaid,
            "mobile_model" to model,
            "sys_ver" to (Build.VERSION.RELEASE ?: ""),
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
    }


    override suspend fun fetchExchangeGuide(): Result<ExchangeGuideVO> =
        safeApiCall { apiService.getExchangeGuide() }

    override suspend fun fetchWechatGroupQrUrl(): Result<WechatGroupQrUrlVO> =
        safeApiCall { apiService.getWechatGroupQrUrl() }
    /**
     * Calls getPiggyBankMy, and a successful Result may hold null when no order is returned.
     */
    override suspend fun fetchPiggyBankOrder(): Result<PiggyBankOrderVO?> = safeApiCall {
        apiService.getPiggyBankMy()
    }

    override suspend fun fetchIncomeFlow(pageNum: Int, pageSize: Int): Result<IPageData<MineIncomeFlowItemVO>> =
        safeApiCall { apiService.getIncomeFlows(pageNum, pageSize) }

    /**
     * Despite the name, this goes through piggyBankDoubleClaim with orderNo and code passed
     * positionally into PiggyBankDoubleClaimDTO.
     */
    override suspend fun claimPiggyBankReward(orderNo: String, code: String): Result<PiggyBankClaimVO> =
        safeApiCall { apiService.piggyBankDoubleClaim(PiggyBankDoubleClaimDTO(orderNo, code)) }

    override suspend fun submitFeedback(content: String, contact: String, images: String): Result<MineFeedbackSubmitResultVO> =
        safeApiCall { apiService.submitFeedback(MineFeedbackSubmitDTO(content, contact, images)) }

    /**
     * scene and requestId are sent by name, and the Result may hold null on success.
     */
    override suspend fun evaluatePiggyBankReminder(
        scene: String,
        requestId: String,
    ): Result<PiggyBankReminderEvaluateVO?> {
        val request = PiggyBankReminderEvaluateDTO(scene = scene, requestId = requestId)
        return safeApiCall {
            apiService.piggyBankReminderEvaluate(request)
        }
    }

    /**
     * Fetching the detail is done through syncPaymentStatus, so each call sends the withdrawal id
     * to that endpoint.
     */
    override suspend fun fetchWithdrawDetail(id: Long): Result<MineWithdrawDetailVO> =
        safeApiCall {
            apiService.syncPaymentStatus(id)
        }

    override suspend fun fetchOfficialConfig(): Result<OfficialConfigVO> =
        safeApiCall {
            apiService.getOfficialConfig()
        }

    override suspend fun quickWithdraw(
        tierId: Int,
        channel: String,
    ): Result<MineQuickWithdrawResultVO> {
        // tierId and channel are passed through unchanged; no range, sign or empty check
        // happens here.
        val request = MineQuickWithdrawDTO(tierId = tierId, channel = channel)
        return safeApiCall {
            apiService.quickWithdraw(request)
        }
    }

    /**
     * Plain wrapper that returns the phase-2 home overview exactly as ApiService yields it.
     */
    override suspend fun fetchHomePhase2Overview(): Result<HomePhase2OverviewVO> =
        safeApiCall {
            apiService.getPhase2Overview()
        }

    /**
     * 领取奖励
     */
    override suspend fun claimNewUserSignInReward(): Result<NewUserSignInRewardVO> {
        return safeApiCall { apiService.newUserSignIn() }
    }

    /**
     * 获取用户收益历史
     */
    override suspend fun fetchUserEarningRecords(): Result<List<UserEarningRecordVO>> {
        return safeApiCall { apiService.getUserEarningRecords() }
    }

    /**
     * 提交行为记录
     */
    override suspend fun submitAdReport(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ): Result<String> {
        // All nine strings are copied by name into BehaviorRequest without trimming or empty
        // checks, and the result is whatever String behaviorAdd returns.
        val behaviorRequest = BehaviorRequest(
            triggerPoint = triggerPoint,
            behaviorModule = behaviorModule,
            behaviorType = behaviorType,
            behaviorTarget = behaviorTarget,
            behaviorTargetType = behaviorTargetType,
            contentName = contentName,
            contentDetail = contentDetail,
            referer = referer,
            behaviorDetail = behaviorDetail,
        )
        return safeApiCall { apiService.behaviorAdd(behaviorRequest) }
    }

    /**
     * 获取任务列表
     */
    override suspend fun fetchTaskList(taskType: String): Result<List<BoxTaskConfigVO>> {
        // taskType is forwarded as-is to searchTaskList, and the result is a plain list rather
        // than paged data.
        return safeApiCall { apiService.searchTaskList(taskType) }
    }

    override suspend fun piggyBankReminderDismiss(
        reminderType: String,
        reminderKey: String,
        orderId: String
    ): Result<String> {
        // The three reminder fields are passed by name, so their order in the method signature
        // does not matter to the DTO.
        val request = PiggyBankReminderDismissDTO(
            reminderType = reminderType,
            reminderKey = reminderKey,
            orderId = orderId
        )
        return safeApiCall { apiService.piggyBankReminderDismiss(request) }
    }

}
