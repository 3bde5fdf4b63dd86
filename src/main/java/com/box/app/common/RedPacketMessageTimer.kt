/*
 * Runs one app-wide 60-second countdown that checks a sorted list of future trigger times on each
 * one-second tick and shows a super red packet dialog once one has passed. When the countdown
 * ends, it shows a red packet message dialog whose confirm action requests a pre-checked rewarded
 * ad. When the ad closes with a reward, a validation intent is sent; if the reward is published,
 * user info is refreshed and a continue dialog offers another ad. All state lives in the object's
 * fields, so startTimer is ignored while a countdown runs, and reset cancels it, drops the dialog
 * and allows a new start.
 */
package com.box.app.common

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.ad.vm.AdsViewModel
import com.box.app.data.remote.model.ValidTakuCallBackVo
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.RedPacketMessageDialog
import com.box.app.ui.common.dialog.SuperRedPacketDialog
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import ad.AdShowManager
import ad.IncentiveAdPreCheck
import ad.UuidGenerator
import app.ad.delegate.RewardAdStateDelegate
import model.AdEcpmInfo
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

object RedPacketMessageTimer {

    private val TAG: String = "RedPackageMessageTimer"
    private var countDownTimer: CountDownTimer? = null
    private val intervalMillis: Long = 1000L
    /**
     * Set in startTimer and cleared in onFinish or reset, so further startTimer calls do nothing
     * until the 60 s countdown ends or is reset.
     */
    private var timerRunning = false // 防重入标志
    /**
     * Starts false, so the end-of-countdown dialog stays hidden until setShowDialogEnabled(true)
     * is called.
     */
    private var showDialogEnabled = false // 是否允许显示弹窗
    /**
     * Held weakly, so once nothing else keeps the dialog alive the dialog getter returns null and
     * dismiss calls do nothing.
     */
    private var dialogRef: WeakReference<RedPacketMessageDialog>? = null
    /**
     * Kept in ascending order and holds only times later than the moment setScheduleTimes ran;
     * checkScheduleTimes drops entries as they fire.
     */
    private var scheduleTimes: List<Long> = emptyList() // 触发时间点（毫秒时间戳）

    // 延迟初始化 SimpleDateFormat，仅在第一次使用时创建
    private val isoFormatMillis by lazy {
        // Tried first in parseTimeMillis; it matches strings with three fractional-second digits
        // and a literal Z, and reads them as UTC.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val isoFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val isoFormatUtc by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    // 是否启用弹窗显示
    fun setShowDialogEnabled(enable: Boolean) {
        this.showDialogEnabled = enable
    }

    // 设置超级福利红包触发时间点
    fun setScheduleTimes(times: List<String>) {
        val now = System.currentTimeMillis()
        // Blank or unparseable strings become 0, which is always earlier than now, so they are
        // dropped here along with past times. A new call replaces the whole list rather than
        // merging with it.
        scheduleTimes = times
            .map { parseTimeMillis(it) }
            .filter { it > now }       // 过滤掉已过去的时间
            .sorted()                  // 按时间升序排列
        Logger.d(TAG, "setScheduleTimes: 待触发 ${scheduleTimes.size} 个时间点")
    }

    // 解析 ISO 字符串为时间戳（毫秒）
    private fun parseTimeMillis(isoString: String): Long {
        if (isoString.isBlank()) return 0L
        // The millis pattern is tried first, then the pattern with a trailing Z, then the bare
        // pattern; an exception from the last one is caught by the outer runCatching and turned
        // into 0.
        return kotlin.runCatching {
            // 格式不匹配时 parse 会抛异常，依次尝试下一种格式
            kotlin.runCatching { isoFormatMillis.parse(isoString) }.getOrNull()?.time
                ?: kotlin.runCatching { isoFormatUtc.parse(isoString) }.getOrNull()?.time
                ?: isoFormat.parse(isoString)?.time
                ?: 0L
        }.getOrDefault(0L)
    }

    // 检查是否有到期的触发时间点
    private fun checkScheduleTimes() {
        if (scheduleTimes.isEmpty()) return
        val now = System.currentTimeMillis()
        // Example: with times [a, b, c] and now between b and c, a and b are both due, one dialog
        // is shown for both, and only [c] remains.
        val triggered = scheduleTimes.filter { now >= it }
        if (triggered.isNotEmpty()) {
            showSuperRedPacketDialog()
            scheduleTimes = scheduleTimes.filter { now < it }
        }
    }

    // 显示超级福利红包弹窗
    private fun showSuperRedPacketDialog() {
        // With no current activity nothing is shown, but checkScheduleTimes still removes the due
        // times, so they are not retried.
        val activity = App.getCurrentActivity() ?: return
        SuperRedPacketDialog(
            activity,
            onConfirm = { openDefaultGroup(activity) },
            onDismiss = { }
        ).show()
    }

    // 打开默认群组详情
    private fun openDefaultGroup(activity: Activity) {
        // Shows a toast instead when the app has no default group.
        App.instance.defaultGroup?.let { group ->
            RedPacketGroupDetailActivity.start(
                context = activity,
                groupId = group.groupId,
                groupName = group.groupName
            )
        } ?: ToastUtil.showLongString("红包群不存在")
    }


    // 显示红包弹窗（带可选的回调）
    private fun showDialog(onDismiss: (() -> Unit)? = null) {
        // Any earlier dialog is dismissed first, even when the checks below stop a new one from
        // being shown.
        dialog?.dismissIfShowing()
        val activity = App.getCurrentActivity() ?: return
        if (!showDialogEnabled || activity.isFinishing || activity.isDestroyed) {
            Logger.d(TAG, "showDialog: enableShowDialog is false or activity is finishing/destroyed")
            return
        }
        // A new dialog is built on every call, and the given callback is attached through
        // setOnConfirm.
        dialogRef = WeakReference(RedPacketMessageDialog(activity).setOnConfirm(onDismiss))
        dialog?.show()
    }

    private val dialog: RedPacketMessageDialog?
        get() = dialogRef?.get()

    val isTimerRunning: Boolean
        get() = timerRunning

    // 请求并展示激励广告（带奖励发放结果回调）
    private fun requestRewardAd(
        activity: Activity,
        scene: String,
        slot: String,
        groupId: String,
        traceId: String,
        resultCb: (ValidTakuCallBackVo?, String?) -> Unit
    ) {
        val uniqueId = ""  // 由 onAdShow 填充，供 onAdClose 获取
        // The traceId is written into the groupId field of this JSON, which is passed to the ad
        // manager as username.
        val extraInfo = """{"type":"normal","groupId":"${traceId}","appType":"box"}"""
        // Mutable holder shared with the listener: onAdShow stores the ad's unique id in it and
        // onAdClose reads it for the validation intent.
        val uniqueIdRef = Ref.ObjectRef<String?>().apply { element = uniqueId }
        IncentiveAdPreCheck.checkAndShowIncentiveAd(activity, scene, groupId, traceId) {
            // Runs only if the pre-check invokes this block; traceId is passed as loadRewardAd's
            // groupId and scene as its welfareSource.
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

        AdShowManager.showRewardAd(
            activity = activity,
            delegate = RedPacketRewardAdListener(
                uniqueIdRef = uniqueIdRef,
                groupId = groupId,
                welfareSource = welfareSource,
                resultCallback = resultCb,
                viewModel = viewModel
            ),
            username = extraInfo
        )
    }

    // 请求激励广告，奖励发放后可继续领取
    private fun showRewardAd() {
        // The activity is captured so the reward result is handled against this same activity,
        // even if another one becomes current.
        val activity = App.getCurrentActivity() ?: return
        requestRewardAd(
            activity = activity,
            scene = "GROUP_RED_PACKET_WELFARE",
            slot = AdTrigger.TOP_MESSAGE_REWARD.value,
            groupId = "",
            traceId = UuidGenerator.newRandomId()
        ) { result, _ ->
            onRewardResult(activity, result)
        }
    }

    // 处理奖励发放结果
    private fun onRewardResult(activity: Activity, data: ValidTakuCallBackVo?) {
        // A null result or an unpublished reward ends the chain silently. Otherwise, confirming
        // the continue dialog requests another ad, so ads can repeat for as long as each reward is
        // published.
        if (data != null) {
            Logger.d(TAG, "onFinish: result: ${data.isRewardPublished}")
            if (data.isRewardPublished) {
                App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                ContinueDialog(activity, data.rewardAmount.toString()) {
                    showRewardAd()
                }.show()
            }
        }
    }

    fun startTimer() {
        if (timerRunning) {
            return
        }
        timerRunning = true
        // 取消之前计时器
        countDownTimer?.cancel()
        // Each start creates a new 60-second timer that ticks every intervalMillis, so schedule
        // times are checked about once a second for one minute.
        countDownTimer = RedPacketCountdownTimer(intervalMillis)
        countDownTimer?.start()
    }

    // 重置计时器
    fun reset() {
        // Unlike onFinish, this stops the countdown without showing the message dialog; the
        // schedule list is kept for the next start.
        countDownTimer?.cancel()
        dialog?.dismissIfShowing()
        dialogRef = null
        countDownTimer = null
        timerRunning = false
    }

    /**
     * Nested rather than inner, it reads the object's private state directly because the object is
     * a singleton. Schedule times are checked only while this timer runs.
     */
    class RedPacketCountdownTimer(intervalMillis: Long) :
        CountDownTimer(60000, intervalMillis) {

        // 每次计时间隔回调
        override fun onTick(millisUntilFinished: Long) {
            checkScheduleTimes()
        }

        // 倒计时结束回调
        override fun onFinish() {
            Logger.d(TAG, "onFinish")
            // Cleared before the dialog is shown, so a later startTimer call is accepted.
            timerRunning = false
            // 弹出红包弹窗，回调中展示福利奖励内容
            showDialog({ showRewardOnFinish() })
        }

        /**
         * Hands the next ad to the object's showRewardAd, which then repeats with that method's
         * own result handler.
         */
        private fun onRewardCountdownDone() {
            RedPacketMessageTimer.showRewardAd()
        }

        // 倒计时结束后展示福利奖励内容
        private fun showRewardOnFinish() {
            // Makes the same request as the object's showRewardAd; this is the callback given to
            // the message dialog at the end of the countdown.
            val activity = App.getCurrentActivity() ?: return
            requestRewardAd(
                activity = activity,
                scene = "GROUP_RED_PACKET_WELFARE",
                slot = AdTrigger.TOP_MESSAGE_REWARD.value,
                groupId = "",
                traceId = UuidGenerator.newRandomId()
            ) { result, _ ->
                onRewardResult(activity, result)
            }
        }

        // 处理奖励发放结果
        private fun onRewardResult(activity: Activity, data: ValidTakuCallBackVo?) {
            Logger.d(RedPacketMessageTimer.TAG, "onFinish: result: ${data?.isRewardPublished}")
            // Unlike the object's handler, a null result is logged before it is ignored.
            if (data?.isRewardPublished == true) {
                App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                ContinueDialog(activity, data.rewardAmount.toString()) {
                    onRewardCountdownDone()
                }.show()
            }
        }
    }

    private class RedPacketRewardAdListener(
        private val uniqueIdRef: Ref.ObjectRef<String?>,
        private val groupId: String,
        private val welfareSource: String,
        private val resultCallback: (ValidTakuCallBackVo?, String?) -> Unit,
        viewModel: AdsViewModel
    ) : RewardAdStateDelegate(
        viewModel = viewModel,
        triggerPoint = ""
    ) {

        override fun onReward(
            adEcpmInfo: AdEcpmInfo?,
            adType: String?,
            rewardVerify: Boolean,
            rewardAmount: Int,
            extra: Bundle?
        ) {
            super.onReward(adEcpmInfo, adType, rewardVerify, rewardAmount, extra)
        }

        override fun onAdShow(adEcpmInfo: AdEcpmInfo?, adType: String?) {
            super.onAdShow(adEcpmInfo, adType)
            // Records the shown ad's unique id, or an empty string when the info is null.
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
            // Runs whether or not a reward arrived, so closing the ad also closes any message
            // dialog that is still referenced.
            RedPacketMessageTimer.dialog?.dismissIfShowing()
        }
    }
}
