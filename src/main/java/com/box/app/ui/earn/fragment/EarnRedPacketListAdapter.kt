/*
 * Keeps its own copy of the red packet groups and inflates one row per group. A tap is reported by
 * looking up the tapped row's current position in that copy. submitList replaces the whole copy at
 * once, while animateRemoveFirst drops only the head entry and sends a removal notification.
 */
package com.box.app.ui.earn.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.data.remote.model.BoxRedPacketGroupVO
import com.box.app.databinding.ItemEarnRedPacketBinding

/**
 * 赚钱页红包条：每个红包群一项，点击回调该群；领取后移除第一项
 */
class EarnRedPacketListAdapter(
    private val onItemClick: (BoxRedPacketGroupVO) -> Unit
) : RecyclerView.Adapter<EarnRedPacketListAdapter.VH>() {

    private val items = mutableListOf<BoxRedPacketGroupVO>()

    inner class VH(val binding: ItemEarnRedPacketBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                val pos = adapterPosition
                // During a removal the adapter position can be -1 or out of date, so the range
                // check keeps a tap from indexing outside items.
                if (pos in 0 until items.size) {
                    onItemClick(items[pos])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemEarnRedPacketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /**
     * Rows show no data for each group, so the binding is left as it was inflated.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {}

    override fun getItemCount() = items.size

    fun submitList(list: List<BoxRedPacketGroupVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** 移除第一项，由 RecyclerView 的默认动画表现 */
    fun animateRemoveFirst(recyclerView: RecyclerView) {
        if (items.isEmpty()) return
        // The list must shrink before notifyItemRemoved(0), so the count RecyclerView reads
        // afterwards matches getItemCount.
        items.removeAt(0)
        notifyItemRemoved(0)
        recyclerView.scrollToPosition(0)
    }
}
