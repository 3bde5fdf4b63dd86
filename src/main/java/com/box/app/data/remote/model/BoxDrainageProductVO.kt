/*
 * Describes one product record; every field has a default, so absent values become zero or empty
 * strings and an instance can be built with no arguments.
 */
package com.box.app.data.remote.model

data class BoxDrainageProductVO(
    val id: Long = 0,
    val productId: String = "",
    val productUid: String = "",
    val channelId: Long = 0,
    val productType: String = "", // 产品类型
    val productIcon: String = "", // 产品图标
    val productUrl: String = "", // 产品跳转链接
    val packageName: String = "", // 包名
    val appName: String? = "", // 应用名称
    val appIcon: String? = "", // 应用图标
    val isCommission: String = "",
    val commissionRate: Double = 0.0, // 佣金比例
    val sortOrder: Int = 0, // 排序
    val creator: String = "", // 创建人
    val modifier: String = "", // 修改人
    val createdAt: String = "", // 创建时间
    val updatedAt: String = "" // 修改时间
)
