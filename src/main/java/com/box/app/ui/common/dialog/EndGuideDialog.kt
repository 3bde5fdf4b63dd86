/*
 * Shows an end guide dialog that spans the full width, takes its content's height and is centered.
 * Tapping ivQkk runs continueBtnClick and then dismisses. Tapping tvJump only dismisses. Outside
 * taps are ignored, so these two views are the only ways out from the dialog itself.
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
import com.box.app.databinding.DialogEndGuideBinding

class EndGuideDialog(
    context: Context,
    val continueBtnClick: () -> Unit
) : BaseDialog<DialogEndGuideBinding>(context, R.style.FullScreenDialog) {

    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater): DialogEndGuideBinding {
        return DialogEndGuideBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)

            // Full width but wrapped height, unlike the full-screen dialogs; the gravity centers
            // it vertically.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)

        binding.let {
            it.ivQkk.setOnClickListener { v ->
                onContinueButtonClick(v)
            }
            it.tvJump.setOnClickListener { v ->
                onCloseButtonClick(v)
            }

        }

    }

    /**
     * The callback runs while the dialog is still showing, and dismiss follows.
     */
    private fun onContinueButtonClick(view: View) {
        continueBtnClick()
        dismiss()
    }

    /**
     * Dismisses without invoking continueBtnClick.
     */
    private fun onCloseButtonClick(view: View) {
        dismiss()
    }
}
