/*
 * Full-screen, animated red-packet dialog that an outside tap cannot close; it hands its adLayout
 * to BaseDialog as the ad container. Both buttons end in the overridden dismiss, which fires
 * onDismiss after the window closes. Confirm calls onConfirm first, so a confirm produces
 * onConfirm and then onDismiss, while cancel produces only onDismiss.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DialogSuperRedpacketBinding

/**
 * 超级红包消息弹窗，支持 AdLayout 嵌入广告
 */
class SuperRedPacketDialog(
    context: Context,
    private val onConfirm: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null
) : BaseDialog<DialogSuperRedpacketBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogSuperRedpacketBinding {
        return DialogSuperRedpacketBinding.inflate(inflater)
    }

    private fun handleConfirm(v: View) {
        onConfirm?.invoke()
        this@SuperRedPacketDialog.dismiss()
    }

    private fun handleCancel(v: View) {
        this@SuperRedPacketDialog.dismiss()
    }

    override fun dismiss() {
        // isShowing is captured before super.dismiss clears it. onDismiss therefore fires only for
        // a dialog that was actually open, and a second dismiss call adds no extra callback.
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing) {
            onDismiss?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.RedPacketMessageDialogAnimation)
        }

        setCanceledOnTouchOutside(false)

        binding.btn.setOnClickListener { v -> handleConfirm(v) }
        binding.btnCancel.setOnClickListener { v -> handleCancel(v) }
    }

    /** 提供广告容器给 BaseDialog */
    override fun provideAdContainer(): ViewGroup? = binding.adLayout

}
