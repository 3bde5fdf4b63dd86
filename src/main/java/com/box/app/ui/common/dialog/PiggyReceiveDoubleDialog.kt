/*
 * Single-button coin dialog that is centered, sized to its content, and shows durationMillis as
 * the coin amount text. btConfirm runs onConfirm and then dismisses the dialog.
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
import com.box.app.databinding.PiggyReceiveDoubleBinding

/**
 * 金币领取弹窗，展示金币数量，点击确认后回调并关闭弹窗
 */
class PiggyReceiveDoubleDialog(
    context: Context,
    private val durationMillis: Long = 2000L,
    private val onConfirm: (() -> Unit)? = null,
) : BaseDialog<PiggyReceiveDoubleBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): PiggyReceiveDoubleBinding {
        return PiggyReceiveDoubleBinding.inflate(inflater)
    }

    /**
     * onConfirm runs before dismiss, so it sees the dialog still showing. When onConfirm is null,
     * the tap only closes the dialog.
     */
    private fun handleConfirm(v: View) {
        onConfirm?.invoke()
        this@PiggyReceiveDoubleDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        // An outside tap closes the dialog without calling onConfirm, so the caller gets no signal
        // for that path. With default arguments the amount reads 2000.
        setCanceledOnTouchOutside(true)
        // 设置金币数量
        binding.tvCoinAmount.text = "${durationMillis.toString()}"
        // 设置按钮点击事件
        binding.btConfirm.setOnClickListener { v -> handleConfirm(v) }
    }
}
