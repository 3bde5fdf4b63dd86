/*
 * Holds the download callbacks for the earn screen. The two task listeners act only on completion.
 * They dispatch a completion report to the fragment's view model and, if the fragment is still
 * attached, show a ContinueDialog whose button calls handleContinueEarn. The selection listener
 * ignores progress and closes the activity's loading dialog on every other event.
 */
package com.box.app.ui.earn.fragment

import app.download.AppDownloader
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.data.remote.model.ProductSelectionContentVO
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.earn.vm.EarnIntent
import com.box.app.ui.main.MainActivity
import java.io.File

/** 日常任务下载完成：上报完成（刷新日常列表）并弹出续赚弹窗 */
class DailyTaskDownloadListener(
    private val fragment: EarnFragment,
    private val task: BoxTaskConfigVO
) : AppDownloader.DownloadCallback {
    override fun onCancel() {}
    override fun onStart() {}
    override fun onError(e: Throwable) {}
    override fun onProgress(progress: Float, total: Long) {}

    override fun onCompleted(file: File) {
        // Dispatched before the attach check, so the completion is reported even when the fragment
        // has left the screen.
        fragment.viewModel.dispatch(EarnIntent.ReportDailyTaskComplete(task.taskId, ""))
        // requireContext throws when the fragment is detached, so the dialog is skipped then.
        if (!fragment.isAdded) return
        // The flag is true only when currencyType equals CASH exactly; any other value, including
        // lowercase cash, passes false.
        ContinueDialog(fragment.requireContext(), task.rewardAmount.toString(), task.currencyType == "CASH") {
            fragment.handleContinueEarn()
        }.show()
    }
}

/** 限时任务下载完成：上报完成（刷新限时列表）并弹出续赚弹窗 */
class LimitTimeTaskDownloadListener(
    private val fragment: EarnFragment,
    private val task: BoxTaskConfigVO
) : AppDownloader.DownloadCallback {
    override fun onCancel() {}
    override fun onStart() {}
    override fun onError(e: Throwable) {}
    override fun onProgress(progress: Float, total: Long) {}

    override fun onCompleted(file: File) {
        fragment.viewModel.dispatch(EarnIntent.ReportLimitTaskComplete(task.taskId, ""))
        if (!fragment.isAdded) return
        ContinueDialog(fragment.requireContext(), task.rewardAmount.toString(), task.currencyType == "CASH") {
            fragment.handleContinueEarn()
        }.show()
    }
}

/** 精选内容下载：下载开始、失败、取消或完成时关闭点击时弹出的加载框 */
class SelectionDownloadListener(
    private val activity: MainActivity,
    private val fragment: EarnFragment,
    private val product: ProductSelectionContentVO
) : AppDownloader.DownloadCallback {
    override fun onCancel() = activity.dismissLoadingDialog()
    /**
     * Closing on start means the loading dialog goes once the download begins, not when it ends.
     */
    override fun onStart() = activity.dismissLoadingDialog()
    override fun onError(e: Throwable) = activity.dismissLoadingDialog()
    override fun onProgress(progress: Float, total: Long) {}
    override fun onCompleted(file: File) = activity.dismissLoadingDialog()
}
