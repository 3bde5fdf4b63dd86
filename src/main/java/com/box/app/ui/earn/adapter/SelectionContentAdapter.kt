/*
 * Shows selection items as one Glide-loaded icon each and reports taps through onItemClick.
 * submitList replaces the whole list and redraws every row. Holders read the current list at tap
 * time.
 */
package com.box.app.ui.earn.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.data.remote.model.ProductSelectionContentVO
import com.box.app.databinding.ItemSelectionContentBinding
import com.bumptech.glide.Glide

/**
 * 精选内容列表：每项一张图，点击回调该项
 */
class SelectionContentAdapter(
    private val onItemClick: (ProductSelectionContentVO) -> Unit
) : RecyclerView.Adapter<SelectionContentAdapter.VH>() {

    /**
     * The adapter's own copy of the last submitted list, read by both binding and click handling.
     */
    private val items = mutableListOf<ProductSelectionContentVO>()

    inner class VH(val binding: ItemSelectionContentBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                val pos = adapterPosition
                // adapterPosition is NO_POSITION (-1) for a holder being removed or not yet laid
                // out, so the range check drops such taps.
                if (pos in 0 until items.size) {
                    onItemClick(items[pos])
                }
            }
        }

        fun bind(item: ProductSelectionContentVO) {
            Glide.with(itemView)
                .load(item.contentIcon)
                .into(binding.ivIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSelectionContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    fun submitList(list: List<ProductSelectionContentVO>) {
        items.clear()
        items.addAll(list)
        // Redraws all rows, since no diff is computed.
        notifyDataSetChanged()
    }
}
