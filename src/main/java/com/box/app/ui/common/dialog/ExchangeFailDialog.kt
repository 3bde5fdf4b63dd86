/*
 * Shows a full-width, centered failure dialog with two buttons, each running an optional
 * constructor callback and then dismissing. Unlike the exchange dialog, a touch outside cancels
 * it, which closes it without running either callback.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.ExchangeFailBinding

class ExchangeFailDialog(
    context: Context,
    private val leftBtnClick: (() -> Unit)? = null,
    private val rightBtnClick: (() -> Unit)? = null
) : BaseDialog<ExchangeFailBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): ExchangeFailBinding =
        ExchangeFailBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = window

        // When the window is absent, sizing and centering are skipped and the theme's layout
        // applies.
        if (window != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
            window.setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(true)

        binding.tvRedPacket.setOnClickListener { leftBtnClick(this, binding.tvRedPacket) }
        binding.tvContinue.setOnClickListener { rightBtnClick(this, binding.tvContinue) }
    }

    companion object {
        @JvmStatic
        private fun leftBtnClick(dialog: ExchangeFailDialog, view: View) {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            dialog.leftBtnClick?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        private fun rightBtnClick(dialog: ExchangeFailDialog, view: View) {
            dialog.rightBtnClick?.invoke()
            dialog.dismiss()
        }
    }
}
