/*
 * Withdrawal dialog that shows the given amount text and offers two actions plus a close icon. The
 * left and right handlers run their required callbacks before dismissing, while the close icon
 * dismisses without any callback. Outside taps are disabled. The window spans the full width at
 * content height, centered.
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
import com.box.app.databinding.DialogWithdrawBinding

class WithdrawDialog (context: Context,
                      val amount: String,
                      val leftBtnClick: () -> Unit,
                      val rightBtnClick: () -> Unit
): BaseDialog<DialogWithdrawBinding>(context, R.style.FullScreenDialog) {

    private var countDownTimer: CountDownTimer? = null
    override fun getViewBinding(inflater: LayoutInflater): DialogWithdrawBinding {
        return DialogWithdrawBinding.inflate(inflater)
    }

    /**
     * The callback runs before dismiss; if it throws, the dialog stays open.
     */
    private fun handleLeftClick(v: View) {
       leftBtnClick()
       this@WithdrawDialog.dismiss()
    }
    private fun handleRightClick(v: View) {
       rightBtnClick()
       this@WithdrawDialog.dismiss()
    }
    private fun handleClose(v: View) {
       this@WithdrawDialog.dismiss()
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
        setCanceledOnTouchOutside(false)
       // amount is shown exactly as given, with no formatting, so the caller supplies the final
       // text.
       binding.tvAmount.text = amount
       // tvRedPacket is the left action and tvContinue the right, matching leftBtnClick and
       // rightBtnClick.
       binding.tvRedPacket.setOnClickListener { v -> handleLeftClick(v) }
       binding.tvContinue.setOnClickListener { v -> handleRightClick(v) }
       binding.ivClose.setOnClickListener { v -> handleClose(v) }
    }

    override fun show() {
        super.show()
    }
}
