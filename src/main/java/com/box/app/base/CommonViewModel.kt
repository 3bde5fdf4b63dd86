/*
 * Wraps the app's account, piggy-bank, exchange, task-report and version-check requests so screens
 * can call them without touching the repository directly. Most methods follow the same path:
 * launchTask runs a suspend call on homeRepository that returns a Result, hands the value to a
 * success callback, and turns a failure into a user message passed to an error callback that shows
 * a toast unless the caller supplies one. The two reward-ad helpers first pass a risk-control
 * check and an incentive-ad pre-check, and only then show an ad with a listener. Exchange and
 * task-report successes also ask the shared user view model to refresh. Version-check results are
 * pushed to collectors through a shared flow.
 */
package com.box.app.base

import android.annotation.SuppressLint
import android.app.Activity
import ad.AdShowManager
import ad.IncentiveAdPreCheck
import ad.UuidGenerator
import analytics.BehaviorTriggerContent
import app.repository.MineApi
import com.box.app.App
import com.box.app.data.remote.model.ExchangeGuideVO
import com.box.app.data.remote.model.PiggyBankClaimVO
import com.box.app.data.remote.model.PiggyBankDepositVO
import com.box.app.data.remote.model.PiggyBankOrderVO
import com.box.app.data.remote.model.PiggyBankQuoteVO
import com.box.app.data.remote.model.PiggyBankReminderEvaluateVO
import com.box.app.data.remote.model.PiggyBankStatusVO
import com.box.app.data.remote.model.ValidTakuCallBackVo
import com.box.app.data.remote.model.VersionUpdateApiVO
import com.box.app.data.remote.model.WechatGroupQrUrlVO
import com.box.app.data.repository.ApiException
import com.box.app.manager.UserManager
import com.box.app.ui.common.dialog.RiskControlGuideHelper
import com.box.app.ui.main.vm.UserAction
import com.box.app.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 公共的VM
 */
@HiltViewModel
open class CommonViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Field-injected after construction, so it must not be read from the constructor or init
     * blocks; reportTaskComplete reads the current user overview from it.
     */
    @Inject
    lateinit var userManager: UserManager

    /**
     * Source of every network call in this class; each method here expects a Result back from it
     * rather than a thrown exception.
     */
    @Inject
    lateinit var homeRepository: MineApi

    /**
     * Created with no replay and no buffer, so an emit made while nothing is collecting is
     * dropped; screens must collect versionUpdate before calling checkVersionUpdate.
     */
    private val mutableVersionUpdate = MutableSharedFlow<VersionUpdateApiVO>()
    val versionUpdate = mutableVersionUpdate.asSharedFlow()

    fun fetchPiggyBankMy(
        onSuccess: (PiggyBankOrderVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        // Exceptions caught by launchTask are sent to the same onError as a failed Result, so
        // callers see both kinds of failure through one callback.
        launchTask(onError = {
                onError(it)
            }) {
            val piggyOrder = homeRepository.fetchPiggyBankOrder()
            // A Result is either success or failure, so exactly one of this line and the next
            // calls back for each request.
            if (piggyOrder.isSuccess) onSuccess(piggyOrder.getOrThrow())
            piggyOrder.exceptionOrNull()?.let { onError(it.toUserMessage()) }
        }
    }

    fun fetchPiggyBankStatus(
        onSuccess: (PiggyBankStatusVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        launchTask(onError = {
                onError(it)
            }) {
            val piggyOrder = homeRepository.fetchPiggyBankStatus()
            if (piggyOrder.isSuccess) onSuccess(piggyOrder.getOrThrow())
            piggyOrder.exceptionOrNull()?.let { onError(it.toUserMessage()) }
        }
    }

    fun fetchWechatGroupQrUrl(
        onSuccess: (WechatGroupQrUrlVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        launchTask(onError = {
                onError(it)
            }) {
            val result = homeRepository.fetchWechatGroupQrUrl()
            if (result.isSuccess) onSuccess(result.getOrThrow())
            // The default text here is passed to toUserMessage, which uses it when building the
            // message for this request's failure.
            result.exceptionOrNull()?.let { onError(it.toUserMessage(defaultMessage = "群二维码获取失败")) }
        }
    }

    fun piggyBankClaim(
        orderId: String,
        onSuccess: (PiggyBankClaimVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        launchTask(onError = {
                onError(it)
            }) {
            // The order id is passed through unchanged; any check on it is left to the repository.
            val claimData = homeRepository.claimPiggyBank(orderId)
            if (claimData.isSuccess) onSuccess(claimData.getOrThrow())
            claimData.exceptionOrNull()?.let { onError(it.toUserMessage()) }
        }
    }

    fun piggyBankDeposit(
        coinAmount: Long,
        lockDays: Int,
        onSuccess: (PiggyBankDepositVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        launchTask(onError = {
                onError(it)
            }) {
            val depositData = homeRepository.depositPiggyBank(coinAmount, lockDays)
            if (depositData.isSuccess) onSuccess(depositData.getOrThrow())
            depositData.exceptionOrNull()?.let { onError(it.toUserMessage()) }
        }
    }

    /**
     * 广告翻倍领取
     * @param orderId 订单ID
     * @param adGroupId 广告组ID
     */
    fun piggyBankDoubleClaim(
        orderId: String,
        adGroupId: String,
        onSuccess: (PiggyBankClaimVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        // Same flow as piggyBankClaim but calls the reward claim endpoint with the ad group id;
        // the double-claim ad listener below is built with this view model and an order id, so it
        // can reach this method.
        launchTask(onError = {
                onError(it)
            }) {
            val claimData = homeRepository.claimPiggyBankReward(orderId, adGroupId)
            if (claimData.isSuccess) {
                val result = claimData.getOrThrow()
                onSuccess(result)
            }
            claimData.exceptionOrNull()?.let { onError(it.toUserMessage()) }
        }
    }

    fun piggyBankQuote(
        coinAmount: Long,
        lockDays: Int,
        onSuccess: (PiggyBankQuoteVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        launchTask(onError = {
                onError(it)
            }) {
            val quoteData = homeRepository.fetchPiggyBankQuote(coinAmount, lockDays)
            if (quoteData.isSuccess) onSuccess(quoteData.getOrThrow())
            // The default text here is passed to toUserMessage, which uses it when building the
            // message for a failed quote.
            quoteData.exceptionOrNull()?.let { onError(it.toUserMessage(defaultMessage = "存钱罐报价获取失败")) }
        }
    }

    /**
     * 存钱罐稍后提醒
     * @param reminderType 提醒类型
     * @param reminderKey 提醒键
     * @param orderId 订单ID（可选）
     */
    fun piggyBankReminderDismiss(
        reminderType: String,
        reminderKey: String,
        orderId: String = "",
        onError: (String) -> Unit = { Logger.info("存钱罐稍后提醒失败: $it") }
    ) {
        // Unlike the other piggy-bank calls, both the success path and the default error handler
        // only write to the log, so a dismiss shows nothing to the user unless the caller passes
        // its own onError.
        launchTask(onError = {
                onError(it)
            }) {
            val result = homeRepository.piggyBankReminderDismiss(reminderType, reminderKey, orderId)
            if (result.isSuccess) Logger.info("存钱罐稍后提醒成功")
            result.exceptionOrNull()?.let { onError(it.toUserMessage()) }
        }
    }


   /**
     * 金币兑换提现：调用接口消耗金币，获得现金
     * @param successCb 兑换成功，回调
     * @param insufficientCb 可兑换金币不足，回调
     */
    @SuppressLint("DefaultLocale")
    fun exchangeCoinToCash(successCb: (gainedCash: Double) -> Unit, insufficientCb: (() -> Unit)? = null) {
        // The error handler here is fixed: exceptions from the request are logged and shown as a
        // generic toast, and the caller's callbacks are not told.
        launchTask({
            Logger.error("金币兑换失败: $it")
            sendCommonToast("金币兑换失败")
        }) {
            val result = homeRepository.exchangeCoins()
            if (result.isSuccess) {
                val data = result.getOrThrow()
                // successCb runs before the log line and the user refresh below, so the caller
                // gets the gained amount even if those later steps fail.
                successCb(data.gainedCash)

                // 日志记录兑换详情
                val coins = data.consumedCoins
                // Two decimals in the default locale, which is why DefaultLocale lint is
                // suppressed; for example a gainedCash of 1.5 is logged as 1.50.
                val cash = data.gainedCash.let { String.format("%.2f", it) }
                Logger.info("兑换成功！消耗 $coins 金币，获得 $cash 元")
                // 兑换成功后，主动更新用户数据
                App.getUserViewModel2().handleIntent(UserAction.Load.INSTANCE)
            }

            // 处理失败情况
            result.exceptionOrNull()?.let { error ->
                if (error is ApiException.BusinessError) {
                    // Only business errors carry a code; any other failure falls through to the
                    // outer else and becomes a toast.
                    when (error.code) {
                        5104 -> {
                            Logger.warn(
                                "CommonViewModel",
                                "金币兑换：可兑换金币不足（5104），走【兑换失败】弹窗"
                            )
                            // When the caller passed no insufficientCb, code 5104 shows nothing at
                            // all, since the toast is only used for other codes.
                            insufficientCb?.invoke()
                        }

                        else -> sendCommonToast(error.toUserMessage())
                    }
                } else sendCommonToast(error.toUserMessage())
            }
        }
    }

    /**
     * 存钱罐提醒评估
     * @param scene 场景
     */
    fun piggyBankReminderEvaluate(
        scene: String,
        onSuccess: (PiggyBankReminderEvaluateVO) -> Unit,
        onError: (String) -> Unit = { Logger.info("存钱罐提醒评估失败: $it") }
    ) {
        launchTask(onError = {
                onError(it)
            }) {
            // A new random id is made on every call, so repeated evaluations for the same scene
            // are sent as separate requests.
            val requestId = UUID.randomUUID().toString()
            val result = homeRepository.evaluatePiggyBankReminder(scene, requestId)
            if (result.isSuccess) onSuccess(result.getOrThrow())
            result.exceptionOrNull()?.let { onError(it.toUserMessage()) }
        }
    }

    fun handleShowRewardAd(
        activity: Activity,
        source: String,
        triggerPoint: String,
        taskId: String,
        groupId: String,
        resultCb: (ValidTakuCallBackVo, String) -> Unit,
        completeCb: (() -> Unit)? = null,
    ) {
        // If risk control blocks rewarded ads the method returns at once and neither resultCb nor
        // completeCb is ever called.
        if (RiskControlGuideHelper.shouldBlockRewardedAd(activity)) return
        // A mutable holder set to an empty string and handed to the ad listener as transRef, so
        // the listener and this call share one value the listener can write into.
        val clickid = Ref.ObjectRef<String>()
        val extra =
            """{"type":"normal","groupId":"${groupId}","appType":"box"}"""

        clickid.element = ""

        // 打开广告，用以获取clickId用于任务的上报
        IncentiveAdPreCheck.checkAndShowIncentiveAd(
            activity = activity,
            source = source,
            taskId = taskId,
            groupId = groupId
        ) {
            // Runs only in the pre-check's continuation; the JSON in extra is passed as the
            // username argument and carries the same groupId as the pre-check and the listener.
            AdShowManager.showRewardAd(activity, delegate = ValidTakuAdListener(
                    unitId = triggerPoint,
                    groupId = groupId,
                    transRef = clickid,
                    onAdClosed = completeCb,
                    welfareSource = source,
                    callback = resultCb,
                    adsViewModel = App.getAdsViewModel2(),
                ), username = extra)
        }
    }

    /**
     * 处理广告翻倍领取的广告显示逻辑
     * @param activity Activity
     * @param source 来源
     * @param triggerPoint 触发点
     * @param taskId 任务id
     * @param orderId 订单ID
     * @param onDoubleClaimResult 翻倍领取结果回调
     */
    fun handleShowRewardAdForDoubleClaim(
        activity: Activity,
        source: String,
        triggerPoint: String,
        taskId: String,
        orderId: String,
        onDoubleClaimResult: (PiggyBankClaimVO?) -> Unit,
    ) {
        // Blocked ads return without calling onDoubleClaimResult, so a caller waiting on that
        // callback gets no result in this case.
        if (RiskControlGuideHelper.shouldBlockRewardedAd(activity)) return

        // 自定义groupId
        val uuidRandom = UuidGenerator.newRandomId()

        // The generated id is used for the pre-check, the listener and this JSON alike, so all
        // three refer to the same ad group for this one claim.
        val extra =
            """{"type":"normal","groupId":"${uuidRandom}","appType":"box"}"""

        // 打开广告，用以获取clickId用于任务的上报
        IncentiveAdPreCheck.checkAndShowIncentiveAd(
            activity = activity,
            source = source,
            taskId = taskId,
            groupId = uuidRandom,
        ) {
            AdShowManager.showRewardAd(
                activity,
                delegate = DoubleClaimRewardAdListener(
                    unitId = triggerPoint,
                    commonViewModel = this,
                    onDoubleClaimResult = onDoubleClaimResult,
                    orderId = orderId,
                    groupId = uuidRandom,
                    adsViewModel = App.getAdsViewModel2(),
                ),
                username = extra// 自定义groupId
            )
        }
    }

    fun reportTaskComplete(
        taskId: String,
        groupId: String,
        successCb: () -> Unit,
        failCb: ((String) -> Unit)? = null,
    ) {
        // Checked before any coroutine starts: with no user overview the failure is reported at
        // once and no request is made.
        val userInfo = userManager.overview
        if (userInfo == null) {
            Logger.info("用户信息不存在，无法上报")
            failCb?.invoke("用户信息不存在，无法上报")
            return
        }
        // Exceptions from the request are logged and passed to failCb here; a null failCb means
        // the caller is not told.
        launchTask({ msg ->
            Logger.error("任务完成上报失败: $msg")
            failCb?.invoke(msg)
        }) {
            val memberId = userInfo.memberId
            val result = homeRepository.bindAccount(memberId, taskId, groupId)
            if (result.isSuccess) {
                successCb()
                // The user view model is told to update user info only after successCb has run.
                App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
            }
            result.exceptionOrNull()?.let { e ->
                val msg = e.toUserMessage()
                Logger.error("任务完成上报失败: $msg")
                failCb?.invoke(msg)
            }
        }
    }

    fun behaviorAdd(content: BehaviorTriggerContent) {
        // Called with no error handler: every outcome of the report is only written to the log,
        // with nothing shown to the user or returned.
        launchTask {
            val result = homeRepository.submitAdReport(
                content.triggerPoint,
                content.behaviorModule,
                content.behaviorType,
                content.behaviorTarget,
                content.behaviorTargetType,
                content.contentName,
                content.contentDetail,
                content.referer,
                content.behaviorDetail
            )
            if (result.isSuccess) {
                val res = result.getOrThrow()
                Logger.info("触发点上报成功; res: $res")
            }
            result.exceptionOrNull()?.let { Logger.error("触发点上报失败: ${it.toUserMessage()}") }
        }
    }

    fun checkVersionUpdate() {
        launchResult({
            homeRepository.checkVersionUpdate(
                "2.2.4",
                "224"
            )
        }, {
            // The result goes only to collectors active at this moment because the flow keeps no
            // replay.
            mutableVersionUpdate.emit(it)
        }) {
        }
    }

    fun fetchExchangeGuide(
        onSuccess: (ExchangeGuideVO) -> Unit,
        onError: (String) -> Unit = { sendCommonToast(it) }
    ) {
        launchTask(onError = {
                onError(it)
            }) {
            val result = homeRepository.fetchExchangeGuide()
            if (result.isSuccess) onSuccess(result.getOrThrow())
            result.exceptionOrNull()?.let { onError(it.toUserMessage(defaultMessage = "兑换信息加载失败")) }
        }
    }
}
