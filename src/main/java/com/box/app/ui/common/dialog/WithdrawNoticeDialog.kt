/*
 * One-button withdrawal notice dialog: full width, content height, centered, and not closable by
 * an outside tap. The confirm button runs btnClick and then dismisses, while the close icon only
 * dismisses. Callers therefore learn of a confirm but not of a close.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DialogWithdrawNoticeBinding

class WithdrawNoticeDialog (context: Context,
                      val btnClick: () -> Unit
): BaseDialog<DialogWithdrawNoticeBinding>(context, R.style.FullScreenDialog) {

    private var countDownTimer: CountDownTimer? = null
    override fun getViewBinding(inflater: LayoutInflater): DialogWithdrawNoticeBinding {
        return DialogWithdrawNoticeBinding.inflate(inflater)
    }
    /**
     * btnClick runs before dismiss, so it executes while the dialog is still showing. An exception
     * from btnClick leaves the dialog open.
     */
    private fun handleConfirm(v: View) {
        btnClick()
        this@WithdrawNoticeDialog.dismiss()
    }
    private fun handleClose(v: View) {
        this@WithdrawNoticeDialog.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            val display =  it.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width =  ViewGroup.LayoutParams.MATCH_PARENT
            val height =  ViewGroup.LayoutParams.WRAP_CONTENT
            it.setLayout(width, height)
            it.setGravity(Gravity.CENTER)
        }
        // With outside taps ignored, this code closes the dialog only through btn and ivClose.
        setCanceledOnTouchOutside(false)
        binding.btn.setOnClickListener { v -> handleConfirm(v) }
        binding.ivClose.setOnClickListener { v -> handleClose(v) }
    }

    override fun show() {
        super.show()
    }
}
