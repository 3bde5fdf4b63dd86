package com.box.app.ui.mine.vm

import com.box.app.data.remote.model.MineWithdrawChannelVO
import app.model.WithdrawAmountItem

/**
 * 个人中心提现页 UI 状态。
 */
data class WithdrawPageUiState(
    val loading: Boolean = false,
    val amountItems: List<WithdrawAmountItem> = emptyList(),
    val availableCash: Double = 0.0,
    val availableCoin: Long = 0,
    val totalExchangedCash: Double = 0.0,
    val channels: List<MineWithdrawChannelVO> = emptyList(),
    val defaultSubmitChannel: String = "",
    val requiredSubmitChannel: String = "",
    val errorMessage: String = ""
)
