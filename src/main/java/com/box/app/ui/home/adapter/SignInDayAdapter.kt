/*
 * Renders sign-in calendar days from WelfareSignInDayVO items as reward cells styled by status.
 * bind first fills the reward label and amount from rewardCurrency. It then styles the cell as
 * received, make-up available or pending. Pending cells also compare their position with
 * selectedPosition to mark today's and tomorrow's day. selectedPosition is read only during
 * binding, so updateSelectedPosition affects rows bound after it, such as those rebound by
 * submitList.
 */
package com.box.app.ui.home.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.R
import com.box.app.data.remote.model.WelfareSignInDayVO
import com.box.app.databinding.ItemSignInDayBinding

/**
 * 签到日历适配器
 */
class SignInDayAdapter : RecyclerView.Adapter<SignInDayAdapter.VH>() {

    private val TAG = "SignInDayAdapter"
    private val items = mutableListOf<WelfareSignInDayVO>()
    /**
     * Starts at 0, so until updateSelectedPosition is called, position 0 gets the tomorrow title
     * and no position matches the today check.
     */
    private  var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<WelfareSignInDayVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSignInDayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position],position)
    }

    override fun getItemCount(): Int = items.size

    inner class VH(private val binding: ItemSignInDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: WelfareSignInDayVO, position: Int) {
            // Both views are reset first because holders are reused and an earlier bind may have
            // hidden either one.
            binding.llReward.visibility = View.VISIBLE
            binding.tvSignInTip.visibility = View.GONE
            // 货币类型标签
            when {
                // The comparison ignores case, so "coin" and "COIN" both show a plus sign with a
                // truncated whole amount and no unit; every other currency takes the cash branch
                // with the unit shown.
                item.rewardCurrency.equals("COIN", ignoreCase = true) -> {
                    binding.tvCashLabel.text = "金币红包"
                    binding.tvRewardAmount.text ="+"+ item.rewardAmount.toInt()
                    binding.tvRewardAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    binding.tvRewardUnit.visibility = View.GONE
                }
                else -> {
                    binding.tvCashLabel.text = "现金红包"
                    binding.tvRewardAmount.text = formatReward(item.rewardAmount)
                    binding.tvRewardAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    binding.tvRewardUnit.visibility = View.VISIBLE
                }
            }
            // 签到状态处理
            if (item.status.equals("RECEIVED", ignoreCase = true) ) {
                binding.root.setBackgroundResource(R.drawable.bg_home_reward_pill)
                binding.tvTitle.text = "已领"
                binding.tvTitle.setTextColor(0xFF00C34B.toInt())
                binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_lq_sign, 0, 0, 0)
                binding.tvRewardAmount.setTextColor(0xFF00C34B.toInt())
                binding.tvCashLabel.setTextColor(0xFFFF303E.toInt())
                return
            }

            if (item.status.equals("MAKEUP_AVAILABLE", ignoreCase = true)) {
                binding.root.setBackgroundResource(R.drawable.bg_home_reward_wll)
                binding.tvTitle.text = "未领"
                binding.tvTitle.setTextColor(0xFFFF303E.toInt())
                binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_wl_sign, 0, 0, 0)

                binding.tvRewardAmount.setTextColor(0xFFFF303E.toInt())
                binding.tvCashLabel.setTextColor(0xFFFF303E.toInt())
                return
            }


            // 待领取：显示签到文案
            binding.llReward.visibility = View.GONE
            binding.tvSignInTip.visibility = View.VISIBLE
            // Only an empty signInCopy falls back to the default tip; text made only of spaces is
            // shown as it is.
            binding.tvSignInTip.text = item.signInCopy.ifEmpty { "次日有惊喜" }

            // With selectedPosition 3, position 2 gets today's title and shows its reward instead
            // of the tip, position 3 gets tomorrow's title, and every other pending cell gets the
            // plain pending title.
            if (position==selectedPosition-1){
                binding.tvTitle.text = "今日待领" // 待领取
                binding.llReward.visibility = View.VISIBLE
                binding.tvSignInTip.visibility = View.GONE
            }else if (position==selectedPosition){
                binding.tvTitle.text = "明日待领" // 待领取
            }else{
                binding.tvTitle.text = "待领取" // 待领取
            }
            binding.root.setBackgroundResource(R.drawable.bg_sign_day_red)
            binding.tvTitle.setTextColor(0xFFFFFFFF.toInt())
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(  0, 0, 0, 0)
            binding.tvRewardAmount.setTextColor(0xFFFFFFFF.toInt())
            binding.tvCashLabel.setTextColor(0xFFFFFFFF.toInt())

        }
        /**
         * Whole values drop the decimal part, so 5.0 gives "5", while 2.5 stays "2.5".
         */
        private fun formatReward(amount: Double): String =
            if (amount % 1.0 == 0.0) amount.toInt().toString() else amount.toString()
    }
}
