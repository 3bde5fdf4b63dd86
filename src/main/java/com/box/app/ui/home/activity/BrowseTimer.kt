/*
 * Holds a direct reference to the activity and, from the timer callbacks, writes into its binding,
 * its view model and its browseCompleted flag.
 */
package com.box.app.ui.home.activity

import android.os.CountDownTimer

/**
 * 浏览任务计时：每秒刷新剩余秒数，计时结束后上报任务完成并提示奖励到账
 */
internal class BrowseTimer(
    totalMillis: Long,
    private val activity: NewPeopleWelfareActivity,
    private val taskId: String,
) : CountDownTimer(totalMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up, so 4,001 ms left shows 5 seconds and 1 ms left shows 1 rather than 0.
        activity.binding.tvLldjs.text = "浏览${(millisUntilFinished + 999) / 1000}秒"
    }

    override fun onFinish() {
        // The flag is set before the report is sent, whatever the report's result.
        activity.browseCompleted = true
        activity.viewModel.reportTaskComplete(taskId, "", {
            activity.binding.tvLldjs.text = "奖励已到账"
            activity.toast("浏览任务完成")
        })
    }
}
