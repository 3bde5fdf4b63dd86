/*
 * Shows a full-screen prompt with the coins that can be exchanged, their cash value and, when
 * positive, the coins already in the piggy bank. Touching outside the dialog does not close it.
 * Each of the two buttons runs its caller callback and then dismisses, while the close icon only
 * dismisses. The layout's ad slot is handed to the base dialog through provideAdContainer.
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
import com.box.app.databinding.DialogPiggybankTipsBinding
import com.box.app.utils.NumberFormatter

class PiggyBankTipsDialog(
    context: Context,
    val amount: String,
    val leftBtnClick: () -> Unit,
    val rightBtnClick: () -> Unit,
    val depositedCoin: Long = 0,
    val cashAmount: Double? = null
) : BaseDialog<DialogPiggybankTipsBinding>(context, R.style.FullScreenDialog) {
    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater) = DialogPiggybankTipsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置全屏
        window?.let { window ->
            val size = Point()
            window.windowManager.defaultDisplay.getSize(size)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
        }

        setCanceledOnTouchOutside(false)

        // A non-numeric amount counts as 0.0. A given cashAmount is used as it is; otherwise the
        // coins are divided by COIN_PER_YUAN, so "25000" shows about 2.50 yuan.
        val coinValue = amount.toDoubleOrNull() ?: 0.0
        val yuan = cashAmount ?: (coinValue / COIN_PER_YUAN)
        binding.tvTips.text = buildString {
            append("先存再兑 收益更高\n当前可兑换金币")
            append(NumberFormatter.formatTruncated(coinValue))
            append("≈")
            append(NumberFormatter.formatTwoDecimals(yuan))
            append("元")
        }
        // Zero or a negative count hides the deposited line completely.
        if (depositedCoin > 0) {
            binding.tvPiggyDeposited.visibility = View.VISIBLE
            binding.tvPiggyDeposited.text = "存钱罐已存入金币$depositedCoin"
        } else {
            binding.tvPiggyDeposited.visibility = View.GONE
        }

        // 设置确认按钮点击事件
        binding.leftBtn.setOnClickListener {
            leftBtnClick.invoke()
            dismiss()
        }
        binding.rightBtn.setOnClickListener {
            rightBtnClick.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Gives BaseDialog the layout's ad slot.
     */
    override fun provideAdContainer(): ViewGroup? {
        return binding.adLayout
    }

    companion object {
        private const val COIN_PER_YUAN = 10000.0
    }
}
