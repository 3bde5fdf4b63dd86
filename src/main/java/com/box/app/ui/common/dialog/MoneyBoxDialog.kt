/*
 * Shows an amount with two action buttons and a close icon in a full-width, centered dialog. It
 * uses the same DialogExchangeBinding layout as ExchangeDialog and is wired the same way. onCreate
 * parses and formats the amount, then points each button at a companion helper that runs the
 * matching callback and dismisses; the close icon dismisses without a callback. Outside touches
 * are ignored.
 */
package com.box.app.ui.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DialogExchangeBinding
import com.box.app.utils.NumberFormatter

class MoneyBoxDialog(
    context: Context,
    val amount: String,
    val leftBtnClick: () -> Unit,
    val rightBtnClick: () -> Unit
) : BaseDialog<DialogExchangeBinding>(context, R.style.FullScreenDialog) {

    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater): DialogExchangeBinding =
        DialogExchangeBinding.inflate(inflater)

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = window

        if (window != null) {
            val outSize = Point()
            val display = window.windowManager.defaultDisplay
            display.getSize(outSize)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
            window.setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)

        // Input that does not parse, such as "abc", falls back to 0.0; "8.3" reaches the formatter
        // as 8.3.
        binding.tvAmount.text = NumberFormatter.formatTwoDecimals(amount.toDoubleOrNull() ?: 0.0)
        binding.tvRedPacket.setOnClickListener { leftBtnClick(this, binding.tvRedPacket) }
        binding.tvContinue.setOnClickListener { rightBtnClick(this, binding.tvContinue) }
        // Closing here skips both callbacks, so the caller is not told about this path.
        binding.ivClose.setOnClickListener { closeDialog(this, binding.ivClose) }
    }

    companion object {
        @JvmStatic
        private fun leftBtnClick(dialog: MoneyBoxDialog, view: View) {
            dialog.leftBtnClick()
            dialog.dismiss()
        }

        @JvmStatic
        private fun rightBtnClick(dialog: MoneyBoxDialog, view: View) {
            // The callback runs before dismiss, while the dialog is still attached.
            dialog.rightBtnClick()
            dialog.dismiss()
        }

        @JvmStatic
        private fun closeDialog(dialog: MoneyBoxDialog, view: View) {
            dialog.dismiss()
        }
    }
}
