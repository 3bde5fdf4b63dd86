/*
 * Shows a full-screen egg reward dialog with the reward amount. Exactly one of two continue
 * buttons is visible, chosen by isGoldEggs. Either continue button runs continueBtnClick and then
 * dismisses. The close icon only dismisses. Outside taps are ignored, and the adLayout view is
 * supplied to BaseDialog as its ad container.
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
import com.box.app.databinding.DialogEggRewardBinding

class EggsRewardDialog(
    context: Context,
    val isGoldEggs: Boolean,
    val rewardAmount: String = "5000",
    val continueBtnClick: () -> Unit
) : BaseDialog<DialogEggRewardBinding>(context, R.style.FullScreenDialog) {

    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(inflater: LayoutInflater): DialogEggRewardBinding {
        return DialogEggRewardBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)

            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)

        binding.let {

            // The two buttons' visibilities are set as opposites, so gold eggs show btnReward and
            // other eggs show btnReward1.
            it.btnReward.visibility = if (isGoldEggs) View.VISIBLE else View.GONE
            it.btnReward1.visibility = if (isGoldEggs) View.GONE else View.VISIBLE
            // The amount is displayed as given, with "5000" when the caller passes none.
            it.tvRewardNum.text = rewardAmount
            it.btnReward.setOnClickListener { v ->
                onGoldButtonClick(v)
            }
            it.btnReward1.setOnClickListener { v ->
                onNormalButtonClick(v)
            }
            it.ivClose.setOnClickListener { v ->
                onCloseButtonClick(v)
            }
        }

    }

    /**
     * Answers BaseDialog's ad container hook with the adLayout view from this layout.
     */
    override fun provideAdContainer(): ViewGroup? {
        return binding.adLayout
    }


    /**
     * The callback runs before dismiss. The gold and normal buttons do the same thing and differ
     * only in which view is shown.
     */
    private fun onGoldButtonClick(view: View) {
        continueBtnClick()
        dismiss()
    }

    private fun onNormalButtonClick(view: View) {
        continueBtnClick()
        dismiss()
    }

    /**
     * Closing skips continueBtnClick entirely.
     */
    private fun onCloseButtonClick(view: View) {
        dismiss()
    }
}
