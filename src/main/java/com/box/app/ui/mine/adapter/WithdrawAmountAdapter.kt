/*
 * Shows withdrawal amounts as a single-choice list and reports the chosen item through
 * onItemSelected. setData replaces the list, picks a starting row and reports it once. Each bound
 * row gets a click listener that moves the selection, redraws only the old and new rows, and
 * reports the new item. selectedPosition is the state shared by binding and click handling, so a
 * row's highlight is worked out again on every bind.
 */
package com.box.app.ui.mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.WithdrawAmountItem
import com.box.app.R
import com.box.app.databinding.ItemWithdrawAmountBinding

class WithdrawAmountAdapter(
    private val onItemSelected: (WithdrawAmountItem) -> Unit
) : RecyclerView.Adapter<WithdrawAmountAdapter.WithdrawAmountViewHolder>() {

    private val items = mutableListOf<WithdrawAmountItem>()
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * defaultSelected is clamped into range: with 3 items, 5 becomes index 2 and -1 becomes 0.
     * Empty data leaves no selection and fires no callback.
     */
    fun setData(data: List<WithdrawAmountItem>, defaultSelected: Int = 0) {
        items.clear()
        items.addAll(data)
        selectedPosition =
            if (items.isNotEmpty()) defaultSelected.coerceIn(0, items.lastIndex)
            else RecyclerView.NO_POSITION
        // A full redraw is needed because the whole list was replaced.
        notifyDataSetChanged()
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // Reporting here gives the caller the initial choice without any tap.
            onItemSelected.invoke(items[selectedPosition])
        }
    }

    class WithdrawAmountViewHolder(
        val binding: ItemWithdrawAmountBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WithdrawAmountItem, isSelected: Boolean) {
            binding.tvAmount.text = item.amount
            binding.tvDesc.text = item.desc
            // The tag is shown only for non-blank text, and a null tag is written as empty text.
            binding.tvTag.visibility =
                if (!item.tag.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.tvTag.text = item.tag ?: ""

            binding.clAmountItem.setBackgroundResource(
                if (isSelected) R.drawable.bg_withdraw_amount_selected
                else R.drawable.bg_withdraw_amount_normal
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WithdrawAmountViewHolder {
        val binding = ItemWithdrawAmountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WithdrawAmountViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: WithdrawAmountViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // The listener keeps the position from bind time, which is why the lint warning is
        // suppressed.
        holder.bind(items[position], position == selectedPosition)
        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing and does not report again.
            if (position == RecyclerView.NO_POSITION || position == selectedPosition) return@setOnClickListener
            val prev = selectedPosition
            selectedPosition = position
            // The previous row is redrawn so it loses its highlight.
            if (prev != RecyclerView.NO_POSITION) notifyItemChanged(prev)
            notifyItemChanged(selectedPosition)
            onItemSelected.invoke(items[selectedPosition])
        }

    }
}
