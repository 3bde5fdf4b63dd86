package com.box.app.data.remote.model

/**
 * 91 淘金广告列表项；dateEnd 为 yyyyMMdd 数字，isIng/isIngOther/isHighCashBack 以 1 表示是
 */
data class TaojinAdItemVO(
    val idTask: Long = 0,
    val appName: String = "",
    val logo: String = "",
    val byStagesNum: Int = 0,
    val dateEnd: Long = 0,
    val goldFirst: String = "",
    val goldSum: String = "",
    val unit: String = "",
    val label: List<String> = emptyList(),
    val isHighCashBack: Int = 0,
    val isIng: Int = 0,
    val isIngOther: Int = 0
)
