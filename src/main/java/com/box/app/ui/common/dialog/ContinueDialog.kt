/*
 * Shows a full-screen reward result dialog with a formatted amount, a button image chosen by
 * btnType, and a close icon. The button runs continueBtnClick and then dismisses the dialog. The
 * ad slot is handed to the base class through provideAdContainer.
 */
package com.box.app.ui.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DialogContinue1Binding

class ContinueDialog(
    context: Context,
    val amount: String,
    val isCash: Boolean = false,
    val btnType: ContinueDialogBtnType = ContinueDialogBtnType.CONTINUE_EARN,
    val continueBtnClick: () -> Unit
) : BaseDialog<DialogContinue1Binding>(context, R.style.FullScreenDialog) {

    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater): DialogContinue1Binding {
        return DialogContinue1Binding.inflate(inflater)
    }

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置弹窗属性
        val display = window?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        // The unit text is only replaced for cash; otherwise the unit from the layout stays.
        if (isCash) {
            binding.tvUnit.text = "元"
        }
        // 设置按钮图标
        binding.tvContinue.setImageResource(btnType.resId)
        // 设置金额（处理可能的非数字情况）
        binding.tvAmount.text = try {
            // Cash keeps two decimals using the default locale, so "12.5" becomes "12.50" where
            // the locale uses a dot. Other amounts are truncated, so "12.9" becomes "12". A
            // non-numeric string such as "abc" throws here and is shown unchanged.
            val value = amount.toDouble()
            if (isCash) String.format("%.2f", value) else value.toInt().toString()
        } catch (e: NumberFormatException) {
            amount
        }
        // 设置按钮事件
        binding.tvContinue.setOnClickListener {
            // 继续赚钱操作
            continueBtnClick()
            // The callback runs before dismiss, while the dialog is still showing.
            dismiss()
        }
        // 设置关闭事件
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 广告容器
     */
    override fun provideAdContainer(): ViewGroup? {
        return binding.adLayout
    }
}
