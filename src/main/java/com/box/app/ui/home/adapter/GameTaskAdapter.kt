/*
 * Renders game tasks through a ListAdapter: each submitted list is diffed in the background with
 * DIFF, rows are matched by idTask and rebound only when their items are not equal. bind fills one
 * row from one item. The period line comes from byStagesNum and dateEnd, the reward line from
 * goldSum or goldFirst, and the tags from label with an isHighCashBack fallback. Only the action
 * button reports clicks, passing the current item and the button view.
 */
package com.box.app.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.box.app.R
import com.box.app.data.remote.model.TaojinAdItemVO
import com.box.app.databinding.ItemGameTaskBinding
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 首页游戏任务列表 Adapter
 * - 图标
 * - 游戏名称 + 标签
 * - 期数 + 剩余天数
 * - 最高奖励
 * - 操作按钮（隐藏已完成人数）
 */
class GameTaskAdapter(
    private val onItemClick: (TaojinAdItemVO, View) -> Unit = { _, _ -> }
) : ListAdapter<TaojinAdItemVO, GameTaskAdapter.VH>(DIFF) {

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<TaojinAdItemVO>() {
            override fun areItemsTheSame(oldItem: TaojinAdItemVO, newItem: TaojinAdItemVO): Boolean =
                oldItem.idTask == newItem.idTask

            // Uses TaojinAdItemVO's equals to decide whether a matched row needs rebinding.
            override fun areContentsTheSame(oldItem: TaojinAdItemVO, newItem: TaojinAdItemVO): Boolean =
                oldItem == newItem
        }
    }

    @SuppressLint("SetTextI18n")
    inner class VH(val binding: ItemGameTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvActionButton.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is detached or its item
                // is being removed; such clicks are dropped.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(pos), binding.tvActionButton)
                }
            }
        }

        fun bind(item: TaojinAdItemVO) {
            // 图标
            Glide.with(itemView)
                .load(item.logo)
                .placeholder(R.mipmap.bg_avatar)
                .error(R.mipmap.bg_avatar)
                .into(binding.ivGameIcon)

            // 游戏名
            binding.tvGameName.text = item.appName

            // 期数 + 剩余天数
            binding.tvGamePeriod.text = formatStagesText(item)

            // 标签
            bindLabels(item)

            // 最高奖励
            binding.tvMaxReward.text = formatMaxGold(item)

            // 按钮文字
            binding.tvActionButton.text = when {
                // isIng is checked first, so an item with both flags at 1 shows "继续赚钱".
                item.isIng == 1 -> "继续赚钱"
                item.isIngOther == 1 -> "已参与"
                else -> "去赚钱"
            }

            // 已完成人数 → 隐藏
            binding.tvCompletedCount.visibility = View.GONE
        }

        private fun formatStagesText(vo: TaojinAdItemVO): String {
            val stage = "${vo.byStagesNum}期"
            val days = daysUntil(vo.dateEnd)
            // A negative value means the end date is missing, unparsable or more than a day past,
            // and then only the period shows, such as "3期".
            return if (days >= 0) "$stage - 剩${days}天" else stage
        }

        /**
         * dateEnd is read as yyyyMMdd text, and the deadline is 23:59:59 on that day. The gap to
         * now is divided by one day and truncated toward zero. An end 36 hours away gives 1, and
         * one 20 hours away gives 0. An end passed less than a day ago also gives 0.
         */
        private fun daysUntil(dateEnd: Long): Int {
            if (dateEnd <= 0L) return -1
            return try {
                val fmt = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                val endCal = Calendar.getInstance().apply {
                    // This return inside apply leaves daysUntil itself with -1 when parsing yields
                    // null.
                    time = fmt.parse(dateEnd.toString()) ?: return -1
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                val todayCal = Calendar.getInstance()
                val diff = (endCal.timeInMillis - todayCal.timeInMillis) / 86_400_000L
                diff.toInt()
            } catch (e: Exception) {
                -1
            }
        }

        private fun formatMaxGold(vo: TaojinAdItemVO): String {
            // A blank goldSum falls back to goldFirst and a blank unit to "元". For example,
            // goldSum "" with goldFirst "88" and unit "" gives "最高88元".
            val amount = vo.goldSum.ifBlank { vo.goldFirst }
            val unit = vo.unit.ifBlank { "元" }
            return "最高$amount$unit"
        }

        private fun bindLabels(vo: TaojinAdItemVO) {
            // A missing first label gives "", which hides tag 1 below.
            val label1 = vo.label.getOrElse(0) { "" }
            // 标签2：优先使用服务端 label[1]，缺失时按 isHighCashBack 兜底「首充高返」
            val label2 = vo.label.getOrNull(1)
                ?: if (vo.isHighCashBack == 1) "首充高返" else ""

            // Each tag is hidden when its text is blank, so a label of only spaces also hides it.
            if (label1.isNotBlank()) {
                binding.tvTag1.visibility = View.VISIBLE
                binding.tvTag1.text = label1
            } else {
                binding.tvTag1.visibility = View.GONE
            }

            if (label2.isNotBlank()) {
                binding.tvTag2.visibility = View.VISIBLE
                binding.tvTag2.text = label2
            } else {
                binding.tvTag2.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemGameTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }
}
