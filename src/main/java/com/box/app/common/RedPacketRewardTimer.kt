/*
 * Runs a repeating 20-second countdown per instance. When it ends and dialogs are enabled, it
 * shows a red packet dialog whose confirm action requests a pre-checked rewarded ad. Dismissing
 * that dialog calls startTimer again, so the countdown and dialog keep cycling until dismissDialog
 * cancels the timer and drops the dialog. When the ad closes with a reward, the listener sends a
 * validation intent; a published reward refreshes user info and shows a continue dialog that
 * requests another ad.
 */
package com.box.app.common

import android.app.Activity
import android.os.CountDownTimer
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.ad.vm.AdsViewModel
import com.box.app.data.remote.model.ValidTakuCallBackVo
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.RedPacketDialog
import com.box.app.ui.main.vm.UserAction
import com.box.app.utils.Logger
import ad.AdShowManager
import ad.IncentiveAdPreCheck
import ad.UuidGenerator
import app.ad.delegate.RewardAdStateDelegate
import model.AdEcpmInfo
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class RedPacketRewardTimer {
    private val tag: String = "RedPackageTimer"
    private var countDownTimer: CountDownTimer? = null
    private val intervalMillis: Long = 1000L
    private var timerRunning = false // 防重入标志
    /**
     * Starts true, unlike the message timer. When false, the countdown still runs to its end but
     * no dialog appears, so nothing restarts it.
     */
    private var showDialogEnabled = true
    /**
     * Held weakly; if the dialog is collected, the getter returns null and the next showDialog
     * builds a new one.
     */
    private var dialogRef: WeakReference<RedPacketDialog>? = null

    private val dialog : RedPacketDialog?
        get() = dialogRef?.get()

    val isTimerRunning: Boolean
        get() = timerRunning

    // 请求并展示激励广告
    private fun requestRewardAd(
        activity: Activity,
        scene: String,
        slot: String,
        groupId: String,
        traceId: String,
        resultCb: (ValidTakuCallBackVo?, String?) -> Unit
    ) {
        val uniqueId = ""  // 由 onAdShow 填充，供 onAdClose 获取
        val extraInfo = """{"type":"normal","groupId":"${traceId}","appType":"box"}"""
        // Shared with the listener so the id set in onAdShow is available in onAdClose.
        val uniqueIdRef = Ref.ObjectRef<String?>().apply { element = uniqueId }

        IncentiveAdPreCheck.checkAndShowIncentiveAd(activity, scene, groupId, traceId) {
            // traceId is passed as loadRewardAd's groupId and scene as its welfareSource.
            loadRewardAd(activity, extraInfo, uniqueIdRef, traceId, scene, resultCb)
        }
    }

    private fun loadRewardAd(
        activity: Activity,
        extraInfo: String,
        uniqueIdRef: Ref.ObjectRef<String?>,
        groupId: String,
        welfareSource: String,
        resultCb: (ValidTakuCallBackVo?, String?) -> Unit
    ) {
        val viewModel = App.getAdsViewModel2()

        // Passing this timer lets the listener dismiss this instance's dialog when the ad closes.
        AdShowManager.showRewardAd(
            activity = activity,
            delegate = RedPacketTimerAdListener(
                uniqueIdRef = uniqueIdRef,
                groupId = groupId,
                welfareSource = welfareSource,
                resultCallback = resultCb,
                timer = this,
                viewModel = viewModel
            ),
            username = extraInfo
        )
    }

    class RedPacketTimerAdListener(
        private val uniqueIdRef: Ref.ObjectRef<String?>,
        private val groupId: String,
        private val welfareSource: String,
        private val resultCallback: (ValidTakuCallBackVo?, String?) -> Unit,
        private val timer: RedPacketRewardTimer,
        viewModel: AdsViewModel
    ) : RewardAdStateDelegate(
        viewModel = viewModel,
        triggerPoint = ""
    ) {

        override fun onAdShow(adEcpmInfo: AdEcpmInfo?, adType: String?) {
            super.onAdShow(adEcpmInfo, adType)
            uniqueIdRef.element = adEcpmInfo?.getUniqueId() ?: ""
        }

        override fun onAdClose(adEcpmInfo: AdEcpmInfo?, adType: String?) {
            super.onAdClose(adEcpmInfo, adType)
            // The result callback reaches the view model only through this intent, and only when
            // the inherited reward flag is set.
            if (isRewardArrived) {
                App.getAdsViewModel2().handleIntent(
                    AdsViewModel.AdsIntent.ValidTakuCallbackIntent(
                        adType ?: "",
                        groupId,
                        uniqueIdRef.element.orEmpty(),
                        welfareSource,
                        resultCallback
                    )
                )
            }
            // Runs whether or not a reward arrived, so closing the ad always closes this timer's
            // dialog if it is still referenced.
            timer.dialog?.dismissIfShowing()
        }
    }


    // 是否启用弹窗显示
    fun setShowDialogEnabled(enable: Boolean) {
        this.showDialogEnabled = enable
    }

    // 显示红包弹窗（带可选的回调）
    private fun showDialog(onDismiss: (() -> Unit)? = null) {
        dialog?.dismissIfShowing()
        val activity = App.getCurrentActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed)
            return

        // A dialog still held by the reference is reused as is, with the confirm callback it was
        // built with; only a newly built dialog gets the given callback and the restart listener.
        if (dialog == null) {
            dialogRef = WeakReference(
                RedPacketDialog(activity)
                    .setOnConfirm(onDismiss)
            )
            // Dismissing the dialog restarts the 20-second countdown, which is what makes the
            // timer cycle.
            dialog?.setOnDismiss { startTimer() }

        }
        dialog?.show()
    }

    fun dismissDialog() {
        dialog?.dismissIfShowing()
        // Clearing the reference makes the next showDialog build a new dialog.
        dialogRef = null
        countDownTimer?.cancel()
        countDownTimer = null
        // Resetting the flag lets a later startTimer call run.
        timerRunning = false
    }

    private fun showRewardAd() {
        val currentActivity = App.getCurrentActivity() ?: return
        requestRewardAd(
            activity = currentActivity,
            scene = "GROUP_RED_PACKET_WELFARE",
            slot = AdTrigger.TIMER_RED_PACKET_REWARD.value,
            groupId = "",
            traceId = UuidGenerator.newRandomId()
        ) { result, msg ->
            onRewardResult(currentActivity, result)
        }
    }

    private fun onRewardResult(activity: Activity, data: ValidTakuCallBackVo?) {
        // A null result or an unpublished reward ends the chain. Otherwise, confirming the
        // continue dialog requests another ad, repeating for as long as rewards are published.
        if (data != null) {
            Logger.d(tag, "onFinish: result: ${data.isRewardPublished}")
            if (data.isRewardPublished) {
                App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                ContinueDialog(activity, data.rewardAmount.toString()) {
                    showRewardAd()
                }.show()
            }
        }
    }

    fun startTimer() {
        if (isTimerRunning) {
            return
        }
        timerRunning = true
        val interval = intervalMillis
        // 取消之前计时器
        countDownTimer?.cancel()
        // 20000 ms in total with a tick every intervalMillis (1000), so onTick only logs, about 20
        // times per run.
        countDownTimer = object : CountDownTimer(20000, interval) {
            // 倒计时
            override fun onTick(millisUntilFinished: Long) {
                Logger.d(tag, "onTick: $millisUntilFinished")
            }

            // 倒计时结束回调
            override fun onFinish() {
                Logger.d(tag, "onFinish")
                // Cleared before the dialog is shown, so the restart from the dialog's dismiss
                // listener gets past the guard in startTimer.
                timerRunning = false
                // 弹出弹窗，完成回调之后触发展示广告
                if (showDialogEnabled) {
                    showDialog() {
                        showRewardOnFinish()
                    }
                }
            }

            private fun showRewardOnFinish() {
                val activity = App.getCurrentActivity() ?: return
                requestRewardAd(
                    activity = activity,
                    scene = "GROUP_RED_PACKET_WELFARE",
                    slot = AdTrigger.TIMER_RED_PACKET_REWARD.value,
                    groupId = "",
                    traceId = UuidGenerator.newRandomId()
                ) { result, _ ->
                    onRewardResult(activity, result)
                }
            }

            private fun onRewardResult(activity: Activity, data: ValidTakuCallBackVo?) {
                Logger.d(tag, "onFinish: result: ${data?.isRewardPublished}")
                if (data?.isRewardPublished == true) {
                    App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                    ContinueDialog(activity, data.rewardAmount.toString()) {
                        // this@RedPacketRewardTimer names the outer instance, because a plain this
                        // here is the anonymous timer.
                        onRewardDone(this@RedPacketRewardTimer)
                    }.show()
                }
            }

            private fun onRewardDone(timer: RedPacketRewardTimer) {
                timer.showRewardAd()
            }
        }
        // 启动定时器
        countDownTimer?.start()
    }
}
