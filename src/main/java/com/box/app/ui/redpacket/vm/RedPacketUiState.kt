package com.box.app.ui.redpacket.vm

/**
 * 红包页面 UI 状态
 *
 * 使用数据类封装所有UI相关状态
 */
data class RedPacketUiState(
    /** 是否正在加载 */
    val loading: Boolean = false,

    /** 红包分组列表 */
    val groups:  List<RedPacketGroupItem> = emptyList(),

    /** 当前页 */
    val current: Long = 0L,

    /** 总数 */
    val total:   Long = 0L,

    /** 页数 */
    val pages:   Long = 0L,

    /** 错误信息 */
    val errorMessage: String? = null
)
