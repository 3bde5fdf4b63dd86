/*
 * Shows product icons and reports the tapped product to onItemClick. submitList copies the given
 * list and redraws all rows. The click listener is set once per holder, reads the item at its
 * current position and skips positions outside the list.
 */
package com.box.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.data.remote.model.BoxDrainageProductVO
import com.box.app.databinding.ItemDrainageProductBinding
import com.bumptech.glide.Glide

class DrainageProductAdapter(
    private val onItemClick: (BoxDrainageProductVO) -> Unit = { _ -> }
) : RecyclerView.Adapter<DrainageProductAdapter.VH>() {

    private val items = mutableListOf<BoxDrainageProductVO>()

    inner class VH(val binding: ItemDrainageProductBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                val pos = adapterPosition
                if (pos in 0 until items.size) {
                    onItemClick(items[pos])
                }
            }
        }

        // No placeholder or error image is set here, unlike the other home adapters.
        fun bind(item: BoxDrainageProductVO) {
            Glide.with(itemView)
                .load(item.productIcon)
                .into(binding.productIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemDrainageProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    fun submitList(list: List<BoxDrainageProductVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
