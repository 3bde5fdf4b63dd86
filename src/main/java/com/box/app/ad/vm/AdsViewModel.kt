/*
 * Routes ad-related requests from the UI to the ads repository and reports the outcome back
 * through callbacks carried in each request. The public handleIntent dispatches each AdsIntent
 * variant to a private handler. Each handler runs its repository call inside launchTask, which is
 * given an error path plus the repository Result's success and failure paths. Creating an
 * incentive ad record also passes the returned risk flag to RiskControlManager before calling
 * back. Behavior reports are only logged, and Taku callback validation switches to the main
 * dispatcher before calling back and may show a toast.
 */
package com.box.app.ad.vm

import model.AdEcpmInfo
import com.box.app.ad.data.AdsRepositoryImp
import com.box.app.base.BaseViewModel
import com.box.app.data.remote.model.IncentiveAdRecordV2VO
import com.box.app.data.remote.model.ValidTakuCallBackVo
import com.box.app.manager.RiskControlManager
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdsViewModel @Inject constructor(private val adsRepository: AdsRepositoryImp) :
    BaseViewModel() {
    private val messageChannel = MutableSharedFlow<String>()
    val messages = messageChannel.asSharedFlow()

    /**
     * AdsIntent is sealed, so this when lists every variant, and a new subtype needs its own
     * branch here.
     */
    fun handleIntent(intent: AdsIntent) {
        when (intent) {
            is AdsIntent.CreateIncentiveAdRecordV2Intent -> {
                createIncentiveAdRecord(
                    intent.appType,
                    intent.groupId,
                    intent.taskId,
                    intent.welfareSource,
                    intent.onResult
                )
            }

            is AdsIntent.ReportAdBehaviorIntent -> {
                reportAdBehavior(
                    groupId = intent.groupId,
                    triggerPoint = intent.triggerPoint,
                    adBehavior = intent.adBehavior,
                    packageName = intent.packageName,
                    num = intent.num,
                    isPreAd = intent.isPreAd,
                    intent.adsInfo
                )
            }

            is AdsIntent.ValidTakuCallbackIntent -> {
                validTakuCallback(
                    intent.transId,
                    intent.groupId,
                    intent.adUniqueId,
                    intent.welfareSource,
                    intent.resultCallback
                )
            }
        }
    }

    /**
     * onResult gets null both when launchTask reports an error and when the repository Result
     * fails, so callers cannot tell the two apart. Unlike the Taku handler, this code does not
     * switch dispatcher before calling back.
     */
    private fun createIncentiveAdRecord(
        appType: String,
        groupId: String,
        taskId: String,
        welfareSource: String,
        onResult: (IncentiveAdRecordV2VO?) -> Unit
    ) {
        launchTask(
            onError = { msg ->
                Logger.log("AdsViewModel", "createIncentiveAdRecordV2 error: $msg")
                onResult(null)
            },
            block = {
                adsRepository.createIncentiveAdRecordV2(appType, groupId, taskId, welfareSource)
                    .onSuccess { data ->
                        Logger.log(
                            "AdsViewModel",
                            "createIncentiveAdRecordV2 success: isRiskControlled=${data.isRiskControlled} adAllowed=${data.adAllowed} created=${data.created}"
                        )
                        // Only a non-null flag updates the shared risk state, and a null leaves
                        // the previous state in place. The update runs before onResult, so the
                        // callback already sees the new state.
                        data.isRiskControlled?.let { risk ->
                            RiskControlManager.updateRiskState(risk)
                        }
                        onResult(data)
                    }.onFailure { e ->
                        Logger.log("AdsViewModel", "createIncentiveAdRecordV2 failure: ${e.message}")
                        onResult(null)
                    }
            }
        )
    }

    /**
     * Fire-and-forget: there is no callback, so success or failure shows up only in the log.
     */
    private fun reportAdBehavior(
        groupId: String,
        triggerPoint: String,
        adBehavior: String,
        packageName: String,
        num: Int,
        isPreAd: Boolean,
        adsInfo: AdEcpmInfo
    ) {
        launchTask(
            onError = { msg ->
                Logger.log("AdsViewModel", "handleReportAdBehavior error: $msg")
            },
            block = {
                adsRepository.reportAdBehavior(groupId, triggerPoint, adBehavior, packageName, num, isPreAd, adsInfo)
                    .onSuccess {
                        Logger.log("AdsViewModel", "handleReportAdBehavior success")
                    }.onFailure { e ->
                        Logger.log("AdsViewModel", "handleReportAdBehavior failure: ${e.message}")
                    }
            }
        )
    }
    
    // The result callback is always delivered on the main thread.
    private fun validTakuCallback(transId: String, groupId: String, adUniqueId: String, welfareSource: String, resultCallback: (ValidTakuCallBackVo?, String) -> Unit) {
        // Both failure routes deliver null data. The onError route passes launchTask's message
        // unchanged, while the onFailure route builds its own prefixed message from the exception.
        launchTask(
            onError = { msg ->
                Logger.log("AdsViewModel", "handleValidTakuCallback error: $msg")
                withContext(Dispatchers.Main){
                    resultCallback(null, msg)
                }
            },
            block = {
                adsRepository.validTakuCallback(transId, groupId, adUniqueId, welfareSource)
                    .onSuccess { data ->
                        withContext(Dispatchers.Main){
                            // A successful repository call does not mean the reward was issued, so
                            // this flag picks the branch. The caller receives the data in both
                            // branches, told apart only by the message string.
                            if (data.isRewardPublished) {
                                Logger.log("AdsViewModel", "handleValidTakuCallback success: taku奖励已下发")
                                resultCallback(data, "奖励已下发")
                            } else {
                                // This toast is shown only in the not-issued branch. It runs
                                // inside the Main context opened above.
                                ToastUtil.showShort("奖励下发失败")
                                Logger.log("AdsViewModel", "handleValidTakuCallback success: taku奖励未下发")
                                resultCallback(data, "奖励未下发")
                            }
                        }
                    }.onFailure { e ->
                        withContext(Dispatchers.Main){
                            resultCallback(null, "校验taku奖励失败: ${e.message}")
                        }
                        // This log line runs after the main-thread callback has returned.
                        Logger.log("AdsViewModel", "handleValidTakuCallback failure: ${e.message}")
                    }
            }
        )
    }

    /**
     * Each variant mirrors its handler's parameters field for field. Variants that carry callback
     * lambdas include them in data-class equality, so two otherwise identical intents with
     * different lambda instances compare unequal.
     */
    sealed interface AdsIntent {
        data class CreateIncentiveAdRecordV2Intent(
            val appType: String,
            val groupId: String,
            val taskId: String,
            val welfareSource: String,
            val onResult: (IncentiveAdRecordV2VO?) -> Unit
        ) : AdsIntent

        data class ReportAdBehaviorIntent(
            val groupId: String,
            val triggerPoint: String,
            val adBehavior: String,
            val packageName: String,
            val num: Int,
            val isPreAd: Boolean,
            val adsInfo: AdEcpmInfo
        ) : AdsIntent

        data class ValidTakuCallbackIntent(
            val transId: String,
            val groupId: String,
            val adUniqueId: String,
            val welfareSource: String,
            val resultCallback: (ValidTakuCallBackVo?, String) -> Unit
        ) : AdsIntent
    }
}
