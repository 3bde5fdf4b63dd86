/*
 * Carries five string fields for source type, current category, channel, sub-channel and product
 * commission, all empty by default.
 */
package com.box.app.data.remote.model

data class SaveAppRequestHeaderInfoDTO(
    val sourceType: String = "",          // 来源类型
    val currentType: String = "",         // 当前分类
    val sourceChannelId: String = "",     // 来源渠道
    val sourceSubChannelId: String = "",  // 来源子渠道
    val productCommission: String = ""    // 产品佣金
)
