/*
 * Wraps an AlertDialog around an inflated red packet layout. Tapping anywhere on the content runs
 * the confirm callback, and every dismissal, including a tap outside, runs the dismiss callback.
 * Both callbacks are read only when their event fires, so they can be set before or after show.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AlertDialog
import com.box.app.R

/**
 * 红包弹窗（纯 UI）。
 * 内容布局在内部 inflate：[contentView]
 */
class RedPacketDialog(context: Context) {

    /** 点击内容回调 */
    private var onConfirm: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    /** 弹窗内容 View */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_redpacket, null)

    /**
     * The dismiss listener is attached when the dialog is built and reads onDismiss at dismissal
     * time, so a later setOnDismiss still takes effect.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(contentView)
        .setOnDismissListener { handleDismiss(it) }
        .create()

    init {
        dialog.setCanceledOnTouchOutside(true)
        contentView.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View?) {
        onConfirm?.invoke()
    }

    private fun handleDismiss(di: DialogInterface?) {
        onDismiss?.invoke()
    }

    fun dismissIfShowing() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setOnDismiss(listener: (() -> Unit)?) {
        this.onDismiss = listener
    }

    fun setOnConfirm(listener: (() -> Unit)?): RedPacketDialog {
        onConfirm = listener
        return this
    }

    fun show() {
        // A second show while the dialog is visible is ignored. The transparent background, the
        // animation and the full-screen size are applied after dialog.show() on each show.
        if (dialog.isShowing) return
        dialog.show()
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.RedPacketMessageDialogAnimation)
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }
}
