/*
 * Declares the Retrofit interface the app uses to call its backend. Each suspend method maps to
 * one HTTP GET or POST on a relative path, and Retrofit builds the implementation at runtime from
 * the annotations. Arguments are sent as query strings, path segments or a serialized @Body, and
 * every result comes back wrapped in ApiResponse. Paths resolve against the base URL of whatever
 * Retrofit instance creates this interface. The methods share no state and this file imposes no
 * call order, but being suspend functions they must be called from a coroutine.
 */
package com.box.app.data.remote.api

import com.box.app.data.remote.model.AllConfigVO
import com.box.app.data.remote.model.ApiResponse
import com.box.app.data.remote.model.BehaviorRequest
import com.box.app.data.remote.model.BoxDrainageProductVO
import com.box.app.data.remote.model.BoxRedPacketGroupVO
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.data.remote.model.ConfirmFreeAuthApplyVO
import com.box.app.data.remote.model.ExchangeGuideVO
import com.box.app.data.remote.model.GroupChatConfigVO
import com.box.app.data.remote.model.HomePhase2OverviewVO
import com.box.app.data.remote.model.IPageData
import com.box.app.data.remote.model.MineCoinExchangeDTO
import com.box.app.data.remote.model.MineCoinExchangeResultVO
import com.box.app.data.remote.model.MineExchangeRecordItemVO
import com.box.app.data.remote.model.MineFeedbackSubmitDTO
import com.box.app.data.remote.model.MineFeedbackSubmitResultVO
import com.box.app.data.remote.model.MineFeedbackTypeOptionVO
import com.box.app.data.remote.model.MineIncomeFlowItemVO
import com.box.app.data.remote.model.MineQuickWithdrawDTO
import com.box.app.data.remote.model.MineQuickWithdrawResultVO
import com.box.app.data.remote.model.MineWithdrawDetailVO
import com.box.app.data.remote.model.MineWithdrawPageVO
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
import com.box.app.data.remote.model.ProductSelectionContentVO
import com.box.app.data.remote.model.SaveAppRequestHeaderInfoDTO
import com.box.app.data.remote.model.SmashEggEligibilityVO
import com.box.app.data.remote.model.SmashEggRewardRequest
import com.box.app.data.remote.model.SmashEggRewardVO
import com.box.app.data.remote.model.TimedRedPacketStatusVO
import com.box.app.data.remote.model.UserEarningRecordVO
import com.box.app.data.remote.model.UserTaskRecordReportReq
import com.box.app.data.remote.model.VersionUpdateApiVO
import com.box.app.data.remote.model.VersionUpdateV3DTO
import com.box.app.data.remote.model.WechatGroupQrUrlVO
import com.box.app.data.remote.model.WelfareHomeVO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit 接口定义
 */
interface ApiService {

    /** 获取系统配置 */
    @POST("api/box/system/getAllConfiguration")
    suspend fun getAllConfiguration(): ApiResponse<AllConfigVO>

    /** 运营配置 */
    @GET("homek/official/config")
    suspend fun getOfficialConfig(): ApiResponse<OfficialConfigVO>

    /** 获取用户信息 */
    @GET("api/boxUser/getUserInfo")
    suspend fun getUserInfo(): ApiResponse<MyPageOverviewVO>

    /** 获取微信群二维码地址 */
    @GET("api/boxUser/getWechatGroupQrUrl")
    suspend fun getWechatGroupQrUrl(): ApiResponse<WechatGroupQrUrlVO>

    /** 保存 App 请求头信息 */
    @POST("homek/app/save/header/info")
    suspend fun saveAppHeaderInfo(@Body dto: SaveAppRequestHeaderInfoDTO): ApiResponse<String>

    /** 提交行为埋点记录 */
    @POST("api/behavior/add")
    suspend fun behaviorAdd(@Body request: BehaviorRequest): ApiResponse<String>

    /** 获取版本更新信息 */
    @POST("api/box/mine/user/version/update/info")
    suspend fun getVersionUpdateInfo(@Body dto: VersionUpdateV3DTO): ApiResponse<VersionUpdateApiVO>

    // ────────── 首页模块 ──────────

    /** 查询首页 Phase 2 概览数据 */
    @GET("homek/phase2/overview")
    suspend fun getPhase2Overview(): ApiResponse<HomePhase2OverviewVO>

    /** 获取新人福利首页数据 */
    @GET("api/box/new-user/welfare/home")
    suspend fun getNewUserWelfareHome(): ApiResponse<WelfareHomeVO>

    /** 新人签到 */
    @POST("api/box/new-user/sign-in")
    suspend fun newUserSignIn(): ApiResponse<NewUserSignInRewardVO>

    /** 拉取红包群配置；groupId 可不传 */
    @GET("box/red/packet/group/config")
    suspend fun getGroupChatConfig(
        @Query("groupId") groupId: String? = null
    ): ApiResponse<GroupChatConfigVO>

    /** 获取红包群列表 */
    @GET("box/red/packet/group/list")
    suspend fun getRedPacketGroupList(): ApiResponse<List<BoxRedPacketGroupVO>>

    /** 日常任务分页列表 */
    @GET("box/earn/dailytask/list")
    suspend fun getDailyTaskList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResponse<IPageData<BoxTaskConfigVO>>

    /** 限时任务分页列表 */
    @GET("box/earn/timelimittask/list")
    suspend fun getLimitTimeTaskList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResponse<IPageData<BoxTaskConfigVO>>

    /** 高价值任务分页列表 */
    @GET("homek/getHighValueTaskList")
    suspend fun getHighValueTaskList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResponse<IPageData<BoxTaskConfigVO>>

    /** 产品精选内容分页 */
    @GET("box/earn/productSelectionContent/page")
    suspend fun getProductSelectionContentList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResponse<IPageData<ProductSelectionContentVO>>

    /** 按关键字搜索任务列表（无分页） */
    @GET("homek/box/task/search")
    suspend fun searchTaskList(
        @Query("keyword") keyword: String = ""
    ): ApiResponse<List<BoxTaskConfigVO>>

    /** 用户收益记录 */
    @GET("homek/user/earning/records")
    suspend fun getUserEarningRecords(): ApiResponse<List<UserEarningRecordVO>>

    /** 上报用户任务记录 */
    @POST("homek/report/user/box-task-record")
    suspend fun reportUserBoxTaskRecord(@Body request: UserTaskRecordReportReq): ApiResponse<String>

    /**
     * Sends the poll DTO as the request body, but the reply carries only a String payload.
     * syncPaymentStatus returns a full MineWithdrawDetailVO instead, so withdrawal detail comes
     * from that call rather than this one.
     */
    @POST("api/box/mine/box/withdraw/payment/poll")
    suspend fun withdrawPaymentPoll(@Body dto: MineWithdrawPaymentPollDTO): ApiResponse<String>

    // ────────── 用户模块 ──────────

    @GET("api/box/mine/exchangeGuide")
    suspend fun getExchangeGuide(): ApiResponse<ExchangeGuideVO>

    /**
     * Takes no parameters, so the request depends only on the session context the shared HTTP
     * client adds, such as headers.
     */
    @GET("api/box/mine/withdrawPage")
    suspend fun getWithdrawPage(): ApiResponse<MineWithdrawPageVO>

    /**
     * Retrofit replaces {id} with the id argument. For example, id = 42 posts to
     * api/box/mine/withdraw/42/syncPaymentStatus with no body.
     */
    @POST("api/box/mine/withdraw/{id}/syncPaymentStatus")
    suspend fun syncPaymentStatus(@Path("id") id: Long): ApiResponse<MineWithdrawDetailVO>

    /**
     * Because of the default argument, callers can write exchangeCoinToCash() with no arguments.
     * Kotlin fills in a fresh MineCoinExchangeDTO() before Retrofit sees the call, so that default
     * object is still serialized and sent as the body.
     */
    @POST("api/box/mine/exchange")
    suspend fun exchangeCoinToCash(
        @Body dto: MineCoinExchangeDTO = MineCoinExchangeDTO()
    ): ApiResponse<MineCoinExchangeResultVO>

    /**
     * A POST with no body, so the server works out the request entirely from the caller's session.
     */
    @POST("api/box/mine/confirmFreeAuth/apply")
    suspend fun confirmFreeAuthApply(): ApiResponse<ConfirmFreeAuthApplyVO>

    /**
     * Returns the same ConfirmFreeAuthApplyVO type as confirmFreeAuthApply, so the apply reply and
     * a later status check can be read through one model.
     */
    @GET("api/box/mine/confirmFreeAuth/status")
    suspend fun confirmFreeAuthStatus(): ApiResponse<ConfirmFreeAuthApplyVO>

    /**
     * Sits under the homek prefix rather than api/box/mine, and returns a plain list with no
     * paging parameters.
     */
    @GET("homek/getDrainageProductList")
    suspend fun getDrainageProductList(): ApiResponse<List<BoxDrainageProductVO>>

    /**
     * The default page size here is 20, not the 10 used by the home-page task lists. Calling
     * getWithdrawRecords() with no arguments sends ?pageNum=1&pageSize=20, so the first page is
     * numbered 1.
     */
    @GET("api/box/mine/withdrawRecords")
    suspend fun getWithdrawRecords(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): ApiResponse<IPageData<MineWithdrawRecordItemVO>>

    /**
     * Uses the same paging defaults as getWithdrawRecords. Callers fetching further pages pass
     * pageNum = 2, 3 and so on, with whatever pageSize they used for the first page.
     */
    @GET("api/box/mine/incomeFlows")
    suspend fun getIncomeFlows(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): ApiResponse<IPageData<MineIncomeFlowItemVO>>

    /**
     * Uses the same paging scheme, and the result is wrapped in IPageData so the caller can read
     * the page's items alongside its paging data.
     */
    @GET("api/box/mine/exchangeRecords")
    suspend fun getExchangeRecords(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): ApiResponse<IPageData<MineExchangeRecordItemVO>>

    /**
     * Sends a MineQuickWithdrawDTO body and receives a dedicated result type, unlike
     * withdrawPaymentPoll, which gets back only a String.
     */
    @POST("api/box/mine/quickWithdraw")
    suspend fun quickWithdraw(@Body dto: MineQuickWithdrawDTO): ApiResponse<MineQuickWithdrawResultVO>

    /**
     * A GET with no parameters that returns the user's smash-egg eligibility as a
     * SmashEggEligibilityVO.
     */
    @GET("api/box/smashEgg/eligibility")
    suspend fun getSmashEggEligibility(): ApiResponse<SmashEggEligibilityVO>

    /**
     * Posts a SmashEggRewardRequest and returns the granted reward as a SmashEggRewardVO.
     */
    @POST("api/box/smashEgg/reward")
    suspend fun smashEggReward(@Body request: SmashEggRewardRequest): ApiResponse<SmashEggRewardVO>

    /**
     * A GET with no parameters that returns the current state of the timed red packet.
     */
    @GET("api/box/red-packet/timed/status")
    suspend fun getTimedRedPacketStatus(): ApiResponse<TimedRedPacketStatusVO>

    /**
     * Returns the feedback type options as an unpaged list, for use when building a
     * MineFeedbackSubmitDTO.
     */
    @GET("api/box/mine/feedback/types")
    suspend fun getFeedbackTypes(): ApiResponse<List<MineFeedbackTypeOptionVO>>

    /**
     * Posts the feedback DTO as JSON and returns a dedicated result object rather than a bare
     * String.
     */
    @POST("api/box/mine/feedback/submit")
    suspend fun submitFeedback(@Body dto: MineFeedbackSubmitDTO): ApiResponse<MineFeedbackSubmitResultVO>

    // ────────── 存钱罐 ──────────

    @GET("api/box/piggy-bank/status")
    suspend fun getPiggyBankStatus(): ApiResponse<PiggyBankStatusVO>

    /**
     * The type argument is PiggyBankOrderVO?, so a successful response may carry null data.
     * Callers must handle the case where the user has no piggy-bank order.
     */
    @GET("api/box/piggy-bank/my")
    suspend fun getPiggyBankMy(): ApiResponse<PiggyBankOrderVO?>

    /**
     * Posts a quote DTO and returns a PiggyBankQuoteVO. It is a separate call from
     * piggyBankDeposit, which takes its own DTO.
     */
    @POST("api/box/piggy-bank/quote")
    suspend fun piggyBankQuote(@Body dto: PiggyBankQuoteDTO): ApiResponse<PiggyBankQuoteVO>

    /**
     * Posts a PiggyBankDepositDTO and returns the deposit result as a PiggyBankDepositVO.
     */
    @POST("api/box/piggy-bank/deposit")
    suspend fun piggyBankDeposit(@Body dto: PiggyBankDepositDTO): ApiResponse<PiggyBankDepositVO>

    /**
     * Like getPiggyBankMy, the data type is nullable, so a successful evaluation can return no
     * reminder payload at all.
     */
    @POST("api/box/piggy-bank/reminder/evaluate")
    suspend fun piggyBankReminderEvaluate(@Body dto: PiggyBankReminderEvaluateDTO): ApiResponse<PiggyBankReminderEvaluateVO?>

    /**
     * Returns only a String payload, so a dismissal gives back no structured data.
     */
    @POST("api/box/piggy-bank/reminder/dismiss")
    suspend fun piggyBankReminderDismiss(@Body dto: PiggyBankReminderDismissDTO): ApiResponse<String>

    /**
     * Posts a PiggyBankClaimDTO and returns a PiggyBankClaimVO.
     */
    @POST("api/box/piggy-bank/claim")
    suspend fun piggyBankClaim(@Body dto: PiggyBankClaimDTO): ApiResponse<PiggyBankClaimVO>

    /**
     * Takes its own PiggyBankDoubleClaimDTO but returns the same PiggyBankClaimVO as
     * piggyBankClaim, so one model reads both kinds of claim result.
     */
    @POST("api/box/piggy-bank/double-claim")
    suspend fun piggyBankDoubleClaim(@Body dto: PiggyBankDoubleClaimDTO): ApiResponse<PiggyBankClaimVO>
}
