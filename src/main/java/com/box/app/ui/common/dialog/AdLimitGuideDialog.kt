/*
 * Shows a full-screen guide dialog with a close icon and two action buttons. Each button dismisses
 * the dialog before running its optional callback. The dialog's ad slot is handed to the base
 * class through provideAdContainer.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.UserAdUpperBinding

/**
 * 广告上限引导弹窗
 */
class AdLimitGuideDialog(
    context: Context,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : BaseDialog<UserAdUpperBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater) = UserAdUpperBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置弹窗属性
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        // Only touches outside the dialog are blocked here; this method leaves back-key
        // cancelability unchanged.
        setCanceledOnTouchOutside(false)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // 确认按钮点击事件
        binding.tvGamePlay.setOnClickListener {
            // Dismissing first means the callback runs while this dialog is already closing, so
            // the callback can open another screen or dialog.
            dismiss()
            onConfirm?.invoke()
        }
        // 拒绝按钮点击事件
        binding.tvTaskEarn.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
    }

    /**
     * 广告容器
     */
    override fun provideAdContainer(): ViewGroup? {
        return binding.adLayout
    }
}
