package com.box.app.ui.home.vm

/**
 * 提现打款确认 UI 状态
 *
 * @property loading 是否加载中
 * @property errorMessage 错误信息（为空表示无错误）
 * @property receipt 打款确认结果文案
 */
data class ReceiptUiState(
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val receipt: String? = null
)
