package com.box.app.ui.redpacket.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.databinding.ItemRedPacketGroupBinding
import com.box.app.ui.redpacket.vm.RedPacketGroupItem
import com.bumptech.glide.Glide

class RedPacketGroupAdapter(
    private val onItemClick: (RedPacketGroupItem) -> Unit = {}
) : RecyclerView.Adapter<RedPacketGroupAdapter.VH>() {

    // Single backing list for count, binding and clicks; submitList replaces it wholesale.
    private val groups: MutableList<RedPacketGroupItem> = mutableListOf()

    fun submitList(list: List<RedPacketGroupItem>) {
        this.groups.clear()
        this.groups.addAll(list)
        // The whole list is swapped without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemRedPacketGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(groups[position])
    }

    inner class VH(
        val binding: ItemRedPacketGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is -1 while a row is being removed or a layout is pending, and
                // can be stale after submitList shrinks the list. The range check skips both
                // cases.
                val position = adapterPosition
                if (position in groups.indices) {
                    onItemClick(groups[position])
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: RedPacketGroupItem) {
            binding.tvGroupName.text = item.groupName


            // The count is drawn again on every bind, so the same row can show a different number
            // after it scrolls back or the list is resubmitted.
            val messageLabel = "[有人@你]"

            // ==  有人@你 + (1-10随机)个待领红包 ==
            val lastMsg = "${messageLabel}${(1..10).random()}个待领红包"
            binding.tvLastMessage.text = lastMsg
            // 设置最后消息文字颜色
            binding.tvLastMessage.setTextColor(Color.parseColor("#FF0000"))


            // 设置时间 格式化展示
            binding.tvMessageTime.text = if (item.lastMsgTime > 0) {
                // Shows hour and minute only, with no date. A zero or negative timestamp leaves
                // the time blank.
                DateFormat.format("HH:mm", item.lastMsgTime).toString()
            } else ""

            // 头像 这里直接用URL
            Glide.with(binding.vAvatar).load(item.groupIcon).into(binding.vAvatar)

            // 有未读消息时显示角标
            val hasUnread = item.unreadCount > 0
            binding.tvUnreadBadge.visibility = if (hasUnread) View.VISIBLE else View.GONE

            // 超过99显示99+
            if (item.unreadCount> 0) {
                // For example, 150 shows "99+" and 42 shows "42". At zero the text is left as is
                // because the badge is hidden.
                binding.tvUnreadBadge.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
            }
        }
    }
}
