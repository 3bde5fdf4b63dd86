/*
 * Shows BoxTaskConfigVO tasks in two row layouts: one has an image and a reward line, the other is
 * text only. getItemViewType picks the layout from each item's taskIcon, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder then hands the item and the shared onItemClick
 * callback to that holder's bind. Rows read from _items by position, so the list must change only
 * through submitList.
 */
package com.box.app.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.box.app.R
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.databinding.ItemHighValueTaskNoIconBinding
import com.box.app.databinding.ItemHighValueTaskWithIconBinding

class HighValueTaskAdapter(
    private val onItemClick: (BoxTaskConfigVO) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _items = mutableListOf<BoxTaskConfigVO>()

    companion object {
        /** 有图标 */
        const val TYPE_WITH_ICON = 0
        /** 无图标 */
        const val TYPE_NO_ICON   = 1
    }

    // A blank or whitespace-only taskIcon selects the text-only layout, so no image load is
    // attempted for that item.
    override fun getItemViewType(position: Int): Int =
        if (_items[position].taskIcon.isNotBlank()) TYPE_WITH_ICON else TYPE_NO_ICON

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_WITH_ICON) {
            WithIconViewHolder(ItemHighValueTaskWithIconBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        } else {
            NoIconViewHolder(ItemHighValueTaskNoIconBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]
        // The holder's class always matches the view type chosen for this position, so exactly one
        // branch runs.
        when (holder) {
            is WithIconViewHolder -> holder.bind(item, onItemClick)
            is NoIconViewHolder   -> holder.bind(item, onItemClick)
        }
    }

    override fun getItemCount(): Int = _items.size

    // Copies the given elements into the adapter's own list, so later changes to the caller's list
    // appear only after another submitList; notifyDataSetChanged then rebinds every row.
    fun submitList(list: List<BoxTaskConfigVO>) {
        _items.clear()
        _items.addAll(list)
        notifyDataSetChanged()
    }

    // ==================== 有图标 ViewHolder ====================

    class WithIconViewHolder(
        private val binding: ItemHighValueTaskWithIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: BoxTaskConfigVO, onClick: (BoxTaskConfigVO) -> Unit) {
            Glide.with(binding.ivTaskIcon)
                .load(item.taskIcon)
                .into(binding.ivTaskIcon)
            binding.tvTaskName.text = item.taskName
            binding.tvTaskDesc.text = item.taskDesc
            // toInt truncates toward zero, so an amount of 12.8 is shown as 12.
            binding.tvRewardAmount.text = item.rewardAmount.toInt().toString()
            // The match is exact and case-sensitive: only "CASH" gets the cash icon, and any other
            // value, including "cash", gets the coin icon.
            if (item.currencyType=="CASH"){
                binding.icCoinCash.setImageResource(R.mipmap.icon_cash)
            }else{
                binding.icCoinCash.setImageResource(R.mipmap.icon_coin)
            }
            binding.tvParticipantCount.text = "参与人数 ${item.participantCount} 人"
            binding.tvActionButton.text = item.buttonText.ifBlank { "秒开赚金币" }
            // In this layout only the action button takes taps, while the text-only layout below
            // listens on the whole row.
            binding.tvActionButton.setOnClickListener { onClick(item) }
        }
    }

    // ==================== 无图标 ViewHolder ====================

    class NoIconViewHolder(
        private val binding: ItemHighValueTaskNoIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: BoxTaskConfigVO, onClick: (BoxTaskConfigVO) -> Unit) {
            binding.tvTaskName.text = item.taskName
            binding.tvTaskDesc.text = item.taskDesc
            binding.tvParticipantCount.text = "参与人数 ${item.participantCount} 人"
            binding.tvActionButton.text = item.buttonText.ifBlank { "秒开赚金币" }
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
