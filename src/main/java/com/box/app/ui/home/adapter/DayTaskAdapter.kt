/*
 * Shows daily tasks, each row with an icon, name, optional reward, description, a participant
 * figure and an action button. submitList copies the caller's list into the adapter's own items
 * and redraws every row. The holders read that same list at click time, so a click reaches
 * onActionClick only while its position is inside the list. bind sets every view in both branches
 * of each choice, because recycled rows would otherwise keep a previous task's state.
 */
package com.box.app.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.R
import com.box.app.data.remote.model.WelfareActivityVO
import com.box.app.databinding.ItemDayTaskBinding
import com.bumptech.glide.Glide
import java.text.NumberFormat
import java.util.Locale

/**
 * onActionClick receives the task and the action button view, whichever part of the row was
 * tapped; the default does nothing.
 */
class DayTaskAdapter(
    private val onActionClick: (WelfareActivityVO, View) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<DayTaskAdapter.VH>() {

    private val items = mutableListOf<WelfareActivityVO>()

    @SuppressLint("SetTextI18n")
    inner class VH(val binding: ItemDayTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        // Listeners are set once per holder and look up the item by position at click time, so
        // they stay correct after the holder is rebound to another task.
        init {
            binding.actionButton.setOnClickListener {
                val pos = adapterPosition
                // The position can be NO_POSITION (-1) or stale after submitList, so it is checked
                // against the current size before indexing.
                if (pos in 0 until items.size) {
                    onActionClick(items[pos], binding.actionButton)
                }
            }
            // A row tap sends the same callback with the button as the view; a disabled
            // (completed) button delivers no clicks, but the row still does.
            binding.root.setOnClickListener {
                val pos = adapterPosition
                if (pos in 0 until items.size) {
                    onActionClick(items[pos], binding.actionButton)
                }
            }
        }

        fun bind(item: WelfareActivityVO) {
            // 任务图标
            val iconUrl = item.icon ?: ""
            // Only non-blank values starting with "http" are loaded remotely; anything else gets
            // the local default icon.
            if (iconUrl.isNotBlank() && iconUrl.startsWith("http")) {
                Glide.with(binding.taskIcon)
                    .load(iconUrl)
                    .placeholder(R.mipmap.bg_avatar)
                    .error(R.mipmap.bg_avatar)
                    .into(binding.taskIcon)
            } else {
                // Cancels any load still pending from a previous item on this recycled view, so it
                // cannot overwrite the default icon set next.
                Glide.with(binding.taskIcon).clear(binding.taskIcon)
                binding.taskIcon.setImageResource(R.mipmap.ic_xrfl_home)
            }

            // 标题
            binding.taskName.text = item.activityName ?: ""

            // 奖励
            if (item.rewardAmount > 0) {
                binding.rewardLayout.visibility = View.VISIBLE
                val currency = item.rewardCurrency ?: ""
                // A null currency became "" above and so shows the coin icon.
                if (currency.equals("CASH", ignoreCase = true)) {
                    binding.coinIcon.setImageResource(R.mipmap.icon_cash)
                } else {
                    binding.coinIcon.setImageResource(R.mipmap.icon_coin)
                }
                binding.rewardAmount.text = formatRewardText(item)
            } else {
                binding.rewardLayout.visibility = View.GONE
            }

            // 描述
            binding.taskDesc.text = item.activityDescription ?: ""

            // 参与人数（根据 taskId hash 生成稳定随机数）
            val count = formatParticipantCount(item.taskId ?: "")
            binding.participantCount.text = count

            // 完成状态
            if (item.completed) {
                binding.actionButton.text = "已完成"
                binding.actionButton.setBackgroundResource(R.drawable.bg_btn_completed)
                binding.actionButton.setTextColor(0xFF666666.toInt())
                binding.actionButton.isEnabled = false
                binding.actionButton.alpha = 1f
            } else {
                binding.actionButton.text = item.buttonName?.takeIf { it.isNotBlank() } ?: "去完成"
                binding.actionButton.setBackgroundResource(R.drawable.bg_home_start_btn)
                binding.actionButton.setTextColor(0xFFFFFFFF.toInt())
                binding.actionButton.isEnabled = true
                binding.actionButton.alpha = 1f
            }
        }

        // Cash drops a zero fraction: 5.0 gives "5元", 5.5 gives "5.5元". Other currencies from
        // 10000 up use 万 with one decimal, so 12345 gives "1.2万", and smaller ones are truncated
        // and grouped, so 2500.7 gives "2,500".
        private fun formatRewardText(vo: WelfareActivityVO): String {
            val amount = vo.rewardAmount
            val isCash = vo.rewardCurrency.equals("CASH", ignoreCase = true)
            return if (isCash) {
                "${if (amount % 1.0 == 0.0) amount.toInt() else amount}元"
            } else {
                if (amount >= 10000) {
                    String.format(Locale.getDefault(), "%.1f万", amount / 10000.0)
                } else {
                    NumberFormat.getIntegerInstance(Locale.CHINA).format(amount.toLong())
                }
            }
        }

        // The same taskId always gives the same count, between 800 and 2299. Masking to the
        // unsigned 32-bit value keeps the remainder non-negative: hash -1 becomes 4294967295,
        // which leaves 795 modulo 1500, and adding 800 gives "1,595".
        private fun formatParticipantCount(taskId: String): String {
            // 生成稳定随机数 800~2299
            val seed = taskId.hashCode().toLong()
            val positive = seed and 0xFFFFFFFFL
            val count = (positive % 1500L) + 800L
            return NumberFormat.getIntegerInstance(Locale.CHINA).format(count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemDayTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    // Replaces all items and redraws every row without diffing.
    fun submitList(list: List<WelfareActivityVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
