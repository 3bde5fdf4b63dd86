/*
 * Shows a list of tasks in a RecyclerView, one row per XswTaskItemVO, using a ListAdapter that
 * computes list updates through the DIFF callback. Each VH fills its row from one item: an icon
 * loaded with Glide, title, subtitle, optional tags, a reward line, an action button and an
 * optional completed count. Clicking the action button sends the current item and the button view
 * to onActionClick.
 */
package com.box.app.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.box.app.R
import com.box.app.data.remote.model.XswTaskItemVO
import com.box.app.databinding.ItemXswTaskBinding
import com.bumptech.glide.Glide
import java.text.NumberFormat
import java.util.Locale

/**
 * onActionClick defaults to a no-op, so a click does nothing unless a handler is passed in.
 */
class XswTaskAdapter(
    private val onActionClick: (XswTaskItemVO, View) -> Unit = { _, _ -> }
) : ListAdapter<XswTaskItemVO, XswTaskAdapter.VH>(DIFF) {

    // The listener is set once per holder, and the item is looked up at click time, so a recycled
    // holder reports the item it currently shows.
    inner class VH(val binding: ItemXswTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvXswActionButton.setOnClickListener {
                val pos = bindingAdapterPosition
                // NO_POSITION shows up while the holder is being removed or a layout is pending,
                // so the click is ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    val item = getItem(pos)
                    onActionClick(item, binding.tvXswActionButton)
                }
            }
        }

        fun bind(item: XswTaskItemVO) {
            // The same avatar image is used as both the placeholder and the error fallback.
            Glide.with(itemView)
                .load(item.icon)
                .placeholder(R.mipmap.bg_avatar)
                .error(R.mipmap.bg_avatar)
                .into(binding.ivXswIcon)

            binding.tvXswTitle.text = item.title
            binding.tvXswSubtitle.text = item.subtitle

            // Tags
            if (item.tag1.isNotBlank()) {
                // Both branches set visibility because a recycled row may still hold the previous
                // item's tag state.
                binding.tvXswTag1.visibility = View.VISIBLE
                binding.tvXswTag1.text = item.tag1
            } else {
                binding.tvXswTag1.visibility = View.GONE
            }

            if (item.tag2.isNotBlank()) {
                binding.tvXswTag2.visibility = View.VISIBLE
                binding.tvXswTag2.text = item.tag2
            } else {
                binding.tvXswTag2.visibility = View.GONE
            }

            // The fixed label, maxReward and unit are joined with no separators.
            binding.tvXswMaxReward.text = "最高" + item.maxReward + item.unit
            binding.tvXswActionButton.text = item.actionText

            // Completed count
            if (item.completedCount > 0) {
                // A count of zero or below hides this view.
                binding.tvXswCompletedCount.visibility = View.VISIBLE
                binding.tvXswCompletedCount.text = "${formatCount(item.completedCount)}人已完成"
            } else {
                binding.tvXswCompletedCount.visibility = View.GONE
            }
        }

        private fun formatCount(count: Int): String {
            // The Locale.CHINA format groups digits, so 12345 becomes "12,345".
            return NumberFormat.getInstance(Locale.CHINA).format(count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemXswTaskBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<XswTaskItemVO>() {
            override fun areItemsTheSame(oldItem: XswTaskItemVO, newItem: XswTaskItemVO): Boolean {
                // Rows count as the same item when taskId matches, even if other fields changed.
                return oldItem.taskId == newItem.taskId
            }

            override fun areContentsTheSame(oldItem: XswTaskItemVO, newItem: XswTaskItemVO): Boolean {
                // Compares with XswTaskItemVO's equals, and any difference rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
