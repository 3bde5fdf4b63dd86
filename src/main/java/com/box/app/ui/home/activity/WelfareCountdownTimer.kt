/*
 * Forwards the remaining milliseconds of every tick to the activity. onFinish passes 0 itself
 * because the last tick can arrive with up to a second still left.
 */
package com.box.app.ui.home.activity

import android.os.CountDownTimer

/**
 * 新人福利活动倒计时：每秒刷新天/时/分/秒，结束时归零
 */
internal class WelfareCountdownTimer(
    remainingMillis: Long,
    private val activity: NewPeopleWelfareActivity,
) : CountDownTimer(remainingMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.updateCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        activity.updateCountdown(0)
    }
}
