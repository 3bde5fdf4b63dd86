/*
 * Shows a full-screen, centered reminder whose text, coin row and secondary button label depend on
 * a Type value, and hands an ad container to the base class. onCreate takes title and content from
 * the constructor strings or from the Type's resource pair, and shows the coin count only for MORE
 * and NO_SAVE. The back key is consumed and outside touches are ignored, so the buttons are the
 * way out. The primary button dismisses before its callback; the secondary one runs its callback
 * and dismisses, then also runs the remind callback for REMINDER and NO_SAVE.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.MoneyDialogRemindLayoutBinding
import com.box.app.utils.FontManager

class MoneyRemindDialog(
    context: Context,
    private val type: Type,
    private val title: String? = null,
    private val content: String? = null,
    private val onPrimaryClick: (() -> Unit)? = null,
    private val onSecondaryClick: (() -> Unit)? = null,
    private val onRemindClick: (() -> Unit)? = null,
    private val count: Long? = null,
) : BaseDialog<MoneyDialogRemindLayoutBinding>(context, R.style.FullScreenDialog) {

    /**
     * Each constant pairs a default title resource with a default content resource, used when the
     * matching constructor text is null or blank.
     */
    enum class Type(val titleRes: Int, val contentRes: Int) {
        SAVE(R.string.piggy_title_save, R.string.piggy_content_save),
        REMINDER(R.string.piggy_title_reminder, R.string.piggy_content_reminder),
        MORE(R.string.piggy_title_more, R.string.piggy_content_more),
        EXPIRED(R.string.piggy_title_expired, R.string.piggy_content_expired),
        NO_SAVE(R.string.piggy_title_no_save, R.string.piggy_content_no_save)
    }

    override fun getViewBinding(inflater: LayoutInflater): MoneyDialogRemindLayoutBinding =
        MoneyDialogRemindLayoutBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)

        // Blank text counts as missing: a title of "  " falls back to type.titleRes.
        if (title.isNullOrBlank()) {
            binding.piggyTitle.setText(type.titleRes)
        } else {
            binding.piggyTitle.text = title
        }
        if (content.isNullOrBlank()) {
            binding.piggyContent.setText(type.contentRes)
        } else {
            binding.piggyContent.text = content
        }
        FontManager.applyTypeface(context, binding.piggyTitle)
        if (type == Type.MORE || type == Type.NO_SAVE) {
            // A null count is treated as 0, so the row hides; a count of 5 with type MORE shows
            // "5".
            if ((count ?: 0L) > 0L) {
                binding.reminderLayout.visibility = View.VISIBLE
                binding.coins.text = count.toString()
            } else {
                binding.reminderLayout.visibility = View.GONE
            }
        } else {
            binding.reminderLayout.visibility = View.GONE
        }
        // REMINDER and NO_SAVE get one fixed label and every other type gets the second. These are
        // also the two types for which secondaryClick fires onRemindClick.
        if (type == Type.REMINDER || type == Type.NO_SAVE) {
            binding.close.setText("下次再说")
        } else {
            binding.close.setText("稍后提醒")
        }

        binding.piggyBt.setOnClickListener { primaryClick(this, binding.piggyBt) }
        binding.close.setOnClickListener { secondaryClick(this, binding.close) }
    }

    override fun provideAdContainer(): ViewGroup = binding.adLayout

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so it never reaches the default handler and cannot
        // close the dialog.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        @JvmStatic
        private fun primaryClick(dialog: MoneyRemindDialog, view: View) {
            // Unlike secondaryClick, this dismisses first, so the callback runs after dismiss has
            // been requested.
            dialog.dismiss()
            dialog.onPrimaryClick?.invoke()
        }

        @JvmStatic
        private fun secondaryClick(dialog: MoneyRemindDialog, view: View) {
            dialog.onSecondaryClick?.invoke()
            dialog.dismiss()
            if (dialog.type == Type.REMINDER || dialog.type == Type.NO_SAVE) {
                dialog.onRemindClick?.invoke()
            }
        }
    }
}
