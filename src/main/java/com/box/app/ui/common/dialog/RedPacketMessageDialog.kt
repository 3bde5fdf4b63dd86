/*
 * Shows a red packet message as a non-dimmed AlertDialog placed near the top of the screen, with
 * its texts filled in by setMessage. A tap on the content runs the confirm callback without
 * dismissing the dialog. Every dismissal restarts RedPacketMessageTimer, whether it comes from a
 * tap outside or from dismissIfShowing.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.box.app.R
import com.box.app.common.RedPacketMessageTimer

/**
 * 红包消息通知弹窗：展示标题、内容与时间；点击内容回调 [setOnConfirm]，关闭时通知 [RedPacketMessageTimer]。
 */
class RedPacketMessageDialog(
    private val context: Context
) {
    /** 点击 Dialog 回调函数 */
    private var onConfirm: (() -> Unit)? = null
    private val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_red_packet_message, null)
    private val titleView: TextView = dialogView.findViewById(R.id.tvRedPacketTitle)
    private val contentView: TextView = dialogView.findViewById(R.id.tvRedPacketContent)
    private val timeView: TextView = dialogView.findViewById(R.id.tvRedPacketTime)

    private val dialog: androidx.appcompat.app.AlertDialog = AlertDialog.Builder(context, R.style.Dialog_NoDim)
        .setView(dialogView)
        .setOnDismissListener { handleDismiss(it) }
        .create()

    init {
        dialog.setCanceledOnTouchOutside(true)
        dialogView.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View?) {
        this.onConfirm?.invoke()
    }

    private fun handleDismiss(di: DialogInterface?) {
        RedPacketMessageTimer.startTimer()
    }

    fun dismissIfShowing() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * The texts go straight into the dialog's views, so a call made after show updates the dialog
     * on screen.
     */
    fun setMessage(title: String, content: String, timeText: String): RedPacketMessageDialog {
        titleView.text = title
        contentView.text = content
        timeView.text = timeText
        return this
    }

    fun setOnConfirm(listener: (() -> Unit)?): RedPacketMessageDialog {
        this.onConfirm = listener
        return this
    }

    fun show() {
        if (dialog.isShowing) return
        dialog.show()
        val topOffsetPx = context.resources.getDimensionPixelOffset(R.dimen.dialog_red_packet_message_top_offset)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

            setWindowAnimations(R.style.RedPacketMessageDialogAnimation)

            // The width is 92% of the screen width in pixels; for example, 1080 px gives 993 px,
            // and the height wraps the content.
            val w = (this@RedPacketMessageDialog.context.getResources().getDisplayMetrics().widthPixels * 0.92f).toInt()
            setLayout(w, WRAP_CONTENT)
            // Because the gravity includes TOP, the y offset from the dimension resource moves the
            // window down from the top edge.
            val lp = attributes
            lp.y = topOffsetPx
            attributes = lp
        }
    }
}
