/*
 * Shows an amount in a full-width, centered dialog with two action buttons and a close icon. In
 * onCreate the constructor's amount string is parsed and formatted into the amount view. Each
 * button goes through a companion helper that runs the matching constructor callback and then
 * dismisses; the close icon only dismisses. Touching outside does not cancel the dialog, so these
 * three views are its on-screen exits.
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

class ExchangeDialog(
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
            // Width fills the screen and height follows the content; when the window is null,
            // sizing and centering are skipped.
            window.setLayout(width, height)
            window.setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)

        // A string that does not parse, such as "abc", falls back to 0.0, so a formatted zero is
        // shown instead of a crash; "12.5" reaches the formatter as 12.5.
        binding.tvAmount.text = NumberFormatter.formatTwoDecimals(amount.toDoubleOrNull() ?: 0.0)
        binding.tvRedPacket.setOnClickListener { leftBtnClick(this, binding.tvRedPacket) }
        binding.tvContinue.setOnClickListener { rightBtnClick(this, binding.tvContinue) }
        binding.ivClose.setOnClickListener { closeDialog(this, binding.ivClose) }
    }

    companion object {
        @JvmStatic
        private fun leftBtnClick(dialog: ExchangeDialog, view: View) {
            dialog.leftBtnClick()
            dialog.dismiss()
        }

        @JvmStatic
        private fun rightBtnClick(dialog: ExchangeDialog, view: View) {
            dialog.rightBtnClick()
            dialog.dismiss()
        }

        @JvmStatic
        private fun closeDialog(dialog: ExchangeDialog, view: View) {
            dialog.dismiss()
        }
    }
}
