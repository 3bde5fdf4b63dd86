/*
 * Gson maps one task row onto these fields. Status has no SerializedName, so Gson reads it from
 * the key matching the field name. The two computed properties derive from status.
 */
package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class XswTaskItemVO(
    @SerializedName("task_id") val taskId: Long = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("task_icon") val icon: String = "",
    @SerializedName("type_name") val subtitle: String = "",    // 类型标签
    @SerializedName("project_tag") val tag1: String = "",
    @SerializedName("amount") val maxReward: String = "",      // 最高金额文本
    @SerializedName("all_num") val allNum: Int = 0,            // 总名额
    @SerializedName("done_user_num") val completedCount: Int = 0,
    @SerializedName("done_num") val doneNum: Int = 0,
    @SerializedName("spare_num") val spareNum: Int = 0,
    var unit: String = "¥",
    var status: Int = 0,
    val tag2: String = ""
) {
    /**
     * Status 1 gives the to-do label and 2 the done label; 0 and any other value fall through to
     * the to-claim label.
     */
    val actionText: String get() = when (status) { 1 -> "去完成"; 2 -> "已完成"; else -> "待领取" }
    /**
     * This is true only for 0, which actionText also shows as to-claim.
     */
    val isPending: Boolean get() = status == 0
}
