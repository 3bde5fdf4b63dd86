package com.box.app.data.remote.model

/** 换算记录列表项（金币扣减 / 获得现金 等展示行） */
data class MineExchangeRecordItemVO(
    val id: Int = 0,
    val exchangeId: String = "",
    val exchangeTime: String = "",
    val goldDeductLine: String = "",
    val statusText: String = "",
    val statusStyle: String = "",
    val cashGainLine: String = "",
    val goldAmount: Int = 0,
    val cashAmount: Double = 0.0,
    /** 商品名称 */
    val productName: String = "",
    /** 商品类型名称 */
    val productTypeName: String = "",
    /** 实体名称 */
    val entityName: String = ""
)
