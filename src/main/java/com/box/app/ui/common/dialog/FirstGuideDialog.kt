/*
 * Shows a full-width, centered guide dialog whose two views, ivLjlq and tvJump, lead to the same
 * action: run the continue callback, then dismiss. Outside touches are ignored, so tapping one of
 * these views is the on-screen way to close it.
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
import android.view.Window
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DialogFirstGuideBinding

class FirstGuideDialog(
    context: Context,
    val continueBtnClick: () -> Unit
) : BaseDialog<DialogFirstGuideBinding>(context, R.style.FullScreenDialog) {

    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater): DialogFirstGuideBinding =
        DialogFirstGuideBinding.inflate(inflater)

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
        // Outside touches do nothing here, so the continue callback cannot be skipped by tapping
        // the dimmed area.
        setCanceledOnTouchOutside(false)

        binding.ivLjlq.setOnClickListener { continueClick(this, binding.ivLjlq) }
        binding.tvJump.setOnClickListener { continueClick(this, binding.tvJump) }
    }

    companion object {
        @JvmStatic
        private fun continueClick(dialog: FirstGuideDialog, view: View) {
            // The callback runs while the dialog is still showing, and dismissal follows.
            dialog.continueBtnClick()
            dialog.dismiss()
        }
    }
}
