/*
 * Shows a version update prompt in which the back-key cancel and the later button depend on
 * whether the update is forced. The update button does not dismiss the dialog. Instead, the caller
 * can switch the dialog to the progress layout with showProgress, feed it updateProgress during
 * the download, and return to the buttons with showButtons.
 */
package com.box.app.ui.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.data.remote.model.VersionUpdateApiVO
import com.box.app.databinding.DialogAppUpdateBinding

/**
 * 版本更新弹窗
 */
class AppUpdateDialog(
    context: Context,
    private val versionInfo: VersionUpdateApiVO,
    private val onLaterClick: (() -> Unit)? = null,
    private val onUpdate: (() -> Unit)? = null
) : BaseDialog<DialogAppUpdateBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater) = DialogAppUpdateBinding.inflate(inflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置弹窗属性
        val display = window?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)

        // 设置版本号
        binding.tvVersion.text = "新版本V${versionInfo.versionNumber}"

        // 设置更新内容
        binding.tvUpdateContent.text = versionInfo.updateDescription?.ifBlank { "本次更新优化了使用体验" }

        // 设置是否强制更新
        if (versionInfo.isForceUpdate()) {
            // A forced update blocks the back key and hides the later button, leaving the update
            // button as the only way forward, because outside touches are already blocked above.
            setCancelable(false)
            binding.tvLater.visibility = View.GONE
        } else {
            setCancelable(true)
            binding.tvLater.visibility = View.VISIBLE
        }

        // 暂不更新按钮点击事件
        binding.tvLater.setOnClickListener {
            onLaterClick?.invoke()
            dismiss()
        }
        // 立即更新按钮点击事件
        binding.tvUpdate.setOnClickListener {
            // There is no dismiss here, so the dialog stays on screen and can show download
            // progress.
            onUpdate?.invoke()
        }
    }

    /**
     * 显示按钮布局，隐藏进度布局
     */
    fun showButtons() {
        binding.layoutButtons.visibility = View.VISIBLE
        binding.layoutProgress.visibility = View.GONE
    }

    /**
     * 显示进度布局，隐藏按钮布局
     */
    fun showProgress() {
        binding.layoutButtons.visibility = View.GONE
        binding.layoutProgress.visibility = View.VISIBLE
    }

    /**
     * 更新下载进度
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int, view: View? = null) {
        // The progress value is shown as given: for example, 45 sets the bar to 45 and the label
        // to 45%. No clamping is done, so the bar's own max decides how full it looks.
        binding.progressBar.progress = progress
        binding.tvProgressText.text = "$progress%"
    }
}
