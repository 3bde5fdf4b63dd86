/*
 * Passes each one-second tick's remaining time to the activity. On finish it calls the activity's
 * startLimitTaskCountdown instead of stopping there.
 */
package com.box.app.ui.home.activity

import android.os.CountDownTimer

/**
 * 限时任务重置倒计时：每秒刷新，到点后从下一个零点重新计时
 */
internal class LimitTaskCountdownTimer(
    remainingMillis: Long,
    private val activity: NewPeopleWelfareActivity,
) : CountDownTimer(remainingMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.updateLimitTaskCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        activity.startLimitTaskCountdown()
    }
}
