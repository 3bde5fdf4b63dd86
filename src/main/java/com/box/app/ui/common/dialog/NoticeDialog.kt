/*
 * Shows the given notice text in a full-width, centered dialog closed by its close icon. Unlike
 * its sibling dialogs it never calls setCanceledOnTouchOutside, so outside touches follow the
 * theme and Dialog defaults.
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
import com.box.app.databinding.DialogNoticeBinding

class NoticeDialog(
    context: Context,
    private val notice: String
) : BaseDialog<DialogNoticeBinding>(context, R.style.FullScreenDialog) {

    private val tag = "NoticeDialog"

    override fun getViewBinding(inflater: LayoutInflater): DialogNoticeBinding =
        DialogNoticeBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = window

        if (window != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
            window.setGravity(Gravity.CENTER)
        }

        // The text is set as given, with no trimming and no fallback for a blank notice.
        binding.tvContent.text = notice
        binding.ivClose.setOnClickListener { closeDialog(this, binding.ivClose) }
    }

    companion object {
        @JvmStatic
        private fun closeDialog(dialog: NoticeDialog, view: View) {
            dialog.dismiss()
        }
    }
}
