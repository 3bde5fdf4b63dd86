/*
 * Shows a centered, content-sized coin dialog whose amount text is the durationMillis value, and
 * routes its two buttons to optional callbacks. Each button handler runs its callback first and
 * then dismisses, so the caller's code runs while the dialog is still showing. Tapping outside
 * closes it without calling either callback.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.PiggyReceiveBinding

/**
 * 金币领取弹窗，展示金币数量，两个按钮点击后分别回调并关闭弹窗
 */
class PiggyReceiveDialog(
    context: Context,
    private val durationMillis: Long = 2000L,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : BaseDialog<PiggyReceiveBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): PiggyReceiveBinding {
        return PiggyReceiveBinding.inflate(inflater)
    }

    /**
     * Called from btConfirm; when onConfirm is null the tap only closes the dialog.
     */
    private fun handleConfirm(v: View) {
        onConfirm?.invoke()
        this@PiggyReceiveDialog.dismiss()
    }
    private fun handleCancel(v: View) {
        onCancel?.invoke()
        this@PiggyReceiveDialog.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // An outside tap closes the dialog with no callback. With the default durationMillis, the
        // amount text below reads 2000.
        setCanceledOnTouchOutside(true)
        // 设置金币数量
        binding.tvCoinAmount.text = "${durationMillis.toString()}"
        // 设置按钮点击事件
        binding.btConfirm.setOnClickListener { v -> handleConfirm(v) }
        // The btDouble button goes through the cancel path, so it triggers onCancel, not
        // onConfirm.
        binding.btDouble.setOnClickListener { v -> handleCancel(v) }
    }
}
