/*
 * Shows task offers in a RecyclerView using two row layouts, one with an icon image and one
 * without. getItemViewType picks the layout from whether taskIcon is blank. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder passes the item and the click callback to
 * that holder's bind. Both holders show the reward either as a cash amount with up to two decimals
 * or as a whole coin count. The callback always receives the action button view. The icon row
 * fires it from the button, while the plain row fires it from the whole row.
 */
package com.box.app.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.R
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.databinding.ItemTaskNoIconBinding
import com.box.app.databinding.ItemTaskWithIconBinding
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 任务列表适配器（联合类型）
 * 根据 taskIcon 是否有值决定显示哪种布局
 */
class TaskListAdapter(
    private val onItemClick: (BoxTaskConfigVO, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only through submitList. Adapter positions index straight into this list.
     */
    private val items = mutableListOf<BoxTaskConfigVO>()

    companion object {
        private const val TYPE_WITH_ICON = 0
        private const val TYPE_NO_ICON = 1

        /** 价格格式化工具 - 小数够用就用小数，不够用不啰嗦；超过2位四舍五入 */
        fun formatPrice(amount: Number): String {
            // The Double goes through its string form, so BigDecimal gets the short decimal rather
            // than the binary expansion. Example: 12.345 becomes 12.35. Also 10.0 becomes 10.00,
            // then 1E+1 after stripping, and prints as "10".
            return BigDecimal(amount.toDouble().toString())
                .setScale(2, RoundingMode.HALF_UP)  // 强制最多2位，四舍五入
                .stripTrailingZeros()                // 去掉末尾无意义的0
                .toPlainString()                     // 不用科学计数法（避免 1E+1 这种）
        }
    }

    /**
     * The caller's elements are copied into items, so later changes to the caller's list are not
     * seen until it is submitted again. notifyDataSetChanged rebinds every row without item
     * animations.
     */
    fun submitList(list: List<BoxTaskConfigVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Empty and whitespace-only icons both count as blank and get the no-icon layout.
        return if (items[position].taskIcon.isNotBlank()) {
            TYPE_WITH_ICON
        } else {
            TYPE_NO_ICON
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_WITH_ICON gets the no-icon layout.
        return if (viewType == TYPE_WITH_ICON) {
            WithIconViewHolder(
                ItemTaskWithIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            NoIconViewHolder(
                ItemTaskNoIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The when has no else branch. Only these two holder types are ever created.
        when (holder) {
            is WithIconViewHolder -> holder.bind(item, onItemClick)
            is NoIconViewHolder -> holder.bind(item, onItemClick)
        }
    }

    // ================== 有图标 ViewHolder ==================
    class WithIconViewHolder(
        private val binding: ItemTaskWithIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loading on every bind points a recycled row's image view at this item's icon.
         */
        fun bind(item: BoxTaskConfigVO, onItemClick: (BoxTaskConfigVO, View) -> Unit) {
            // 加载图标
            Glide.with(binding.ivTaskIcon)
                .load(item.taskIcon)
                .into(binding.ivTaskIcon)

            // 基础信息
            binding.tvTaskName.text = item.taskName
            binding.tvTaskDesc.text = item.taskDesc

            // 奖励（区分 CASH 和金币）
            if (item.currencyType == "CASH") {
                // Only the exact string "CASH" selects the cash icon and the formatted amount. Any
                // other value shows coins.
                binding.icCoinCash.setImageResource(R.mipmap.icon_cash)
                binding.tvRewardAmount.text = formatPrice(item.rewardAmount)
            } else {
                binding.icCoinCash.setImageResource(R.mipmap.icon_coin)
                // toLong drops the fraction, so 12.9 coins shows as 12.
                binding.tvRewardAmount.text = item.rewardAmount.toLong().toString()
            }

            // 参与人数
            binding.tvParticipantCount.text = item.participantCount.toString()

            // 按钮文案
            binding.tvActionButton.text = item.buttonText.ifBlank { "秒开赚金币" }

            // 点击事件
            binding.tvActionButton.setOnClickListener { onItemClick(item, binding.tvActionButton) }
        }
    }

    // ================== 无图标 ViewHolder ==================
    class NoIconViewHolder(
        private val binding: ItemTaskNoIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Renders the same fields as the icon row, minus the image.
         */
        fun bind(item: BoxTaskConfigVO, onItemClick: (BoxTaskConfigVO, View) -> Unit) {
            // 基础信息
            binding.tvTaskName.text = item.taskName
            binding.tvTaskDesc.text = item.taskDesc

            // 奖励（区分 CASH 和金币）
            if (item.currencyType == "CASH") {
                binding.icCoinCash.setImageResource(R.mipmap.icon_cash)
                binding.tvRewardAmount.text = formatPrice(item.rewardAmount)
            } else {
                binding.icCoinCash.setImageResource(R.mipmap.icon_coin)
                binding.tvRewardAmount.text = item.rewardAmount.toLong().toString()
            }

            // 参与人数
            binding.tvParticipantCount.text = item.participantCount.toString()

            // 按钮文案
            binding.tvActionButton.text = item.buttonText.ifBlank { "秒开赚金币" }

            // 点击事件
            binding.root.setOnClickListener { onItemClick(item, binding.tvActionButton) }
        }
    }
}
