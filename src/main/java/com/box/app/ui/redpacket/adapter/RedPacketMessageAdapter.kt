package com.box.app.ui.redpacket.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.box.app.R
import com.box.app.databinding.ItemRedPacketMessagePacketBinding
import com.box.app.databinding.ItemRedPacketMessageTaskBinding
import com.box.app.databinding.ItemRedPacketMessageTextBinding
import com.box.app.databinding.ItemRedPacketMessageTextRightBinding
import com.box.app.ui.redpacket.vm.ChatMessage
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RedPacketMessageAdapter(
    private val onTaskClick: (ChatMessage.TaskMessage) -> Unit = {},
    private val onItemClick: (ChatMessage.PacketMessage) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 集中处理不同类型item的时间格式化
     */
    companion object {
        /**
         * These ints link getItemViewType to onCreateViewHolder and must stay in step. Any value
         * not matched there becomes a RightTextHolder.
         */
        private const val TYPE_TEXT = 0
        private const val TYPE_PACKET = 1
        private const val TYPE_RIGHT_TEXT = 2
        private const val TYPE_TASK = 3
        /**
         * Shared SimpleDateFormat instances are not thread-safe, so format only on one thread.
         * Locale and time zone are fixed when these are created.
         */
        private val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /**
         * 格式化时间戳为 HH:mm 格式
         * @param timeStr 时间戳字符串
         * @return 格式化后的时间字符串，如果解析失败则返回原字符串
         */
        fun formatTime(timeStr: String): String {
            // Input that is not a number comes back unchanged, so "12:30" stays "12:30". Numeric
            // input is read as epoch milliseconds.
            return try {
                timeStr.toLongOrNull()?.let {
                    hourMinuteFormat.format(Date(it))
                } ?: timeStr
            } catch (e: Exception) {
                timeStr
            }
        }

        /**
         * 格式化有效期信息
         * 格式：有效期：YYYY-MM-DD至YYYY-MM-DD
         * 有效期为传入时间的后两天
         * @param timeStr 基础时间戳字符串
         * @return 格式化后的有效期字符串，如果解析失败则返回空字符串
         */
        fun formatValidity(timeStr: String): String {
            return try {
                // Any non-numeric or failing input gives an empty string, not a partial range.
                val timestamp = timeStr.toLongOrNull()
                if (timestamp != null) {
                    val startDate = Date(timestamp)
                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    // Adds two calendar days, rolling over month and year ends. A start on day D
                    // shows D to D+2.
                    calendar.add(Calendar.DATE, 2) // 两天后
                    val endDate = calendar.time
                    val startDateStr = dateFormat.format(startDate)
                    val endDateStr = dateFormat.format(endDate)
                    "有效期：${startDateStr}至$endDateStr"
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        }
    }

    private val items: MutableList<ChatMessage> = mutableListOf()

    fun submitList(list: List<ChatMessage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    // This when has no else, so a new ChatMessage subtype will not compile until it is mapped
    // here.
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ChatMessage.TextMessage -> TYPE_TEXT
            is ChatMessage.PacketMessage -> TYPE_PACKET
            is ChatMessage.RightTextMessage -> TYPE_RIGHT_TEXT
            is ChatMessage.TaskMessage -> TYPE_TASK
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch covers TYPE_RIGHT_TEXT.
        return when (viewType) {
            TYPE_TEXT -> TextHolder(
                ItemRedPacketMessageTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_PACKET -> PacketHolder(
                ItemRedPacketMessagePacketBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick
            )
            TYPE_TASK -> TaskHolder(
                ItemRedPacketMessageTaskBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onTaskClick
            )
            else -> RightTextHolder(
                ItemRedPacketMessageTextRightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType mapping the same position to the matching holder. A
        // mismatch throws ClassCastException.
        when (val item = items[position]) {
            is ChatMessage.TextMessage -> (holder as TextHolder).bind(item)
            is ChatMessage.PacketMessage -> (holder as PacketHolder).bind(item)
            is ChatMessage.RightTextMessage -> (holder as RightTextHolder).bind(item)
            is ChatMessage.TaskMessage -> (holder as TaskHolder).bind(item)
        }
    }

    private class TextHolder(private val binding: ItemRedPacketMessageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatMessage.TextMessage) {
            binding.tvUserName.text = item.userName
            binding.tvMessageContent.text = item.contentValue
            binding.tvMessageTime.text = formatTime(item.time)
            Glide.with(binding.vAvatar)
                .load(item.userIcon)
                .circleCrop()
                .placeholder(R.drawable.bg_red_packet_avatar_placeholder)
                .error(R.drawable.bg_red_packet_avatar_placeholder)
                .into(binding.vAvatar)
        }
    }

    private class RightTextHolder(private val binding: ItemRedPacketMessageTextRightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatMessage.RightTextMessage) {
            binding.tvUserName.text = item.userName
            binding.tvMessageContent.text = item.contentValue
            binding.tvMessageTime.text = formatTime(item.time)
            Glide.with(binding.vAvatar)
                .load(item.userIcon)
                .circleCrop()
                .placeholder(R.drawable.bg_red_packet_avatar_placeholder)
                .error(R.drawable.bg_red_packet_avatar_placeholder)
                .into(binding.vAvatar)
        }
    }

    private class PacketHolder(
        private val binding: ItemRedPacketMessagePacketBinding,
        private val onItemClick: (ChatMessage.PacketMessage) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ChatMessage.PacketMessage) {
            binding.tvUserName.text = item.userName
            binding.tvPacketTitle.text = item.packetTitleValue
            binding.tvPacketContent.text = item.packetContentValue
            // One item.time feeds both the validity range and the message time.
            binding.tvPacketExpireTime.text = formatValidity(item.time)
            binding.tvMessageTime.text = formatTime(item.time)
            Glide.with(binding.vAvatar)
                .load(item.userIcon)
                .circleCrop()
                .placeholder(R.drawable.bg_red_packet_avatar_placeholder)
                .error(R.drawable.bg_red_packet_avatar_placeholder)
                .into(binding.vAvatar)
            
            // 添加点击事件
            binding.llPacketContent.setOnClickListener {
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows.
                onItemClick.invoke(item)
            }
        }
    }

    private class TaskHolder(
        private val binding: ItemRedPacketMessageTaskBinding,
        private val onTaskClick: (ChatMessage.TaskMessage) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ChatMessage.TaskMessage) {
            binding.tvUserName.text = item.userName
            // 使用时间格式化
            binding.tvMessageTime.text = formatTime(item.time)
            Glide.with(binding.vAvatar)
                .load(item.userIcon)
                .circleCrop()
                .placeholder(R.drawable.bg_red_packet_avatar_placeholder)
                .error(R.drawable.bg_red_packet_avatar_placeholder)
                .into(binding.vAvatar)
            val cardJson = item.cardJsonValue
            
            // 重点：使用task字段
            val task = cardJson.task
            // Task may be null. Each field still gets written, with empty text, so a recycled view
            // never keeps the previous row's values.
            binding.tvTaskTitle.text = task?.title ?: ""
            binding.tvTaskSubTitle.text = task?.category ?: ""
            binding.tvTaskTag.text = task?.tag ?: ""
            // The "最高 ¥" prefix appears only when rewardAmount is non-null.
            binding.tvTaskMaxReward.text = task?.rewardAmount?.let { "最高 ¥$it" } ?: ""
            // A missing task or remainingCount shows 0 rather than blank.
            binding.tvTaskCompletedCount.text = "剩余${task?.remainingCount ?: 0}份"
            Glide.with(binding.ivTaskIcon)
                .load(task?.icon)
                .placeholder(R.drawable.bg_red_packet_avatar_placeholder)
                .error(R.drawable.bg_red_packet_avatar_placeholder)
                .into(binding.ivTaskIcon)
            // A null robotCopy clears the text.
            binding.tvTaskRobotCopy.text = cardJson.robotCopy ?: ""

            // 设置点击事件
            binding.llTask.setOnClickListener {
                // Reset on every bind for the same recycling reason as PacketHolder.
                onTaskClick(item)
            }
        }
    }
}
