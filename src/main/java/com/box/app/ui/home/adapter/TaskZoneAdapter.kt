/*
 * Lists HomeTaskItemVO tasks in one row layout, with an icon chosen by task type, an optional
 * reward and an action button. submitList replaces the adapter's list and rebinds all rows. bind
 * sets every view on each call, so a reused holder keeps nothing from its previous item. The click
 * callback receives the item together with the tapped button view.
 */
package com.box.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.R
import com.box.app.data.remote.model.HomeTaskItemVO
import com.box.app.databinding.ItemTaskZoneBinding
import java.math.BigDecimal
import java.math.RoundingMode

class TaskZoneAdapter(
    private val onItemClick: (HomeTaskItemVO, View) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<TaskZoneAdapter.TaskZoneViewHolder>() {

    private val _items = mutableListOf<HomeTaskItemVO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskZoneViewHolder {
        return TaskZoneViewHolder(
            ItemTaskZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TaskZoneViewHolder, position: Int) {
        holder.bind(_items[position], onItemClick)
    }

    override fun getItemCount(): Int = _items.size

    fun submitList(list: List<HomeTaskItemVO>) {
        _items.clear()
        _items.addAll(list)
        notifyDataSetChanged()
    }

    class TaskZoneViewHolder(
        private val binding: ItemTaskZoneBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeTaskItemVO, onClick: (HomeTaskItemVO, View) -> Unit) {
            val ctx = binding.root.context

            // 任务图标
            binding.ivTaskIcon.setImageDrawable(null)
            // The icon was cleared just before, so SIGN_IN, a null type and any unlisted type
            // leave the image empty instead of showing a recycled one.
            when (item.taskType ?: "") {
                "SIGN_IN"    -> {}   // 签到无专用图标
                "WATCH_VIDEO"-> binding.ivTaskIcon.setImageResource(R.mipmap.ic_ad_task_zone)
                "BROWSE"     -> binding.ivTaskIcon.setImageResource(R.mipmap.ic_ll_task_zone)
                "WITHDRAW"   -> binding.ivTaskIcon.setImageResource(R.mipmap.ic_tx_task_zone)
            }

            // 任务名称
            binding.tvTaskName.text = item.taskName.ifBlank { "福利任务" }
            // A null description is shown as empty text.
            binding.tvTaskDesc.text = item.taskDescription ?: ""

            // 奖励展示
            if (item.rewardAmount > 0) {
                // Only a positive amount shows the reward block; zero or a negative amount hides
                // it.
                binding.llReward.visibility = View.VISIBLE
                val rewardCurrency = item.rewardCurrency ?: ""
                // A null currency becomes "" and gets the coin icon, as does any value other than
                // CASH in any letter case.
                if (rewardCurrency.equals("CASH", ignoreCase = true)) {
                    binding.ivRewardIcon.setImageResource(R.mipmap.icon_cash)
                } else {
                    binding.ivRewardIcon.setImageResource(R.mipmap.icon_coin)
                }
                binding.tvRewardAmount.text =formatAmount(item.rewardAmount)
            } else {
                binding.llReward.visibility = View.GONE
            }

            // 按钮文字 & 完成状态
            if (item.completed) {
                binding.tvActionButton.text = "已完成"
                binding.tvActionButton.setBackgroundResource(R.drawable.bg_btn_completed)
                binding.tvActionButton.setTextColor(0xFF666666.toInt())
                // The button of a completed task is disabled, so it does not react to taps.
                binding.tvActionButton.isEnabled = false
            } else {
                val btnText = item.buttonName.ifBlank { "去完成" }
                binding.tvActionButton.text = btnText
                // Any button text containing 提现 gets the alternate background, whatever the task
                // type.
                binding.tvActionButton.setBackgroundResource(
                    if (btnText.contains("提现", ignoreCase = true))
                        R.drawable.bg_home_quick_orange
                    else
                        R.drawable.bg_home_start_btn
                )
                binding.tvActionButton.setTextColor(0xFFFFFFFF.toInt())
                binding.tvActionButton.isEnabled = true
                binding.tvActionButton.setOnClickListener { onClick(item, it) }
            }
        }

        /**
         * Works from the double's string form, rounds half-up to two decimals, then drops trailing
         * zeros: 1.005 gives "1.01", 10.0 gives "10" and 2.50 gives "2.5".
         */
        private fun formatAmount(amount: Double): String {
            val bd = BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP)
            return bd.stripTrailingZeros().toPlainString()
        }
    }
}
