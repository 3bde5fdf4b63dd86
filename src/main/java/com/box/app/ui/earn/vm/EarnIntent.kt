package com.box.app.ui.earn.vm

import android.app.Activity
import ad.UuidGenerator
import com.box.app.data.remote.model.ValidTakuCallBackVo

/**
 * Sealed, so every exhaustive when over EarnIntent must handle each subtype; adding a new intent
 * fails those expressions until they get a branch.
 */
sealed interface EarnIntent {
    data object Load : EarnIntent
    data object Refresh : EarnIntent


    /** Shows a rewarded ad; [groupId] defaults to a freshly generated id. */
    data class ShowRewardAd(
        val activity: Activity,
        val sourceType: String,
        val triggerPoint: String,
        val taskId: String,
        val groupId: String = UuidGenerator.newRandomId(),
        val resultCb: (ValidTakuCallBackVo, String) -> Unit,
    ) : EarnIntent

    /**
     * Exchange coins to cash.
     *
     * @param successCb invoked with the resulting amount on success.
     */
    data class ExchangeCoinToCash(val successCb: (Double) -> Unit) : EarnIntent

    data class ReportDailyTaskComplete(val taskId: String, val groupId: String) : EarnIntent

    data class ReportLimitTaskComplete(
        val taskId: String,
        val groupId: String,
    ) : EarnIntent

    /**
     * Every field has a default, so a bare SaveDrainageHeaderInfo() carries empty source fields,
     * currentType "box" and productCommission "NO".
     */
    data class SaveDrainageHeaderInfo(
        val sourceType: String = "",
        val currentType: String = "box",
        val sourceChannelId: String = "",
        val sourceSubChannelId: String = "",
        val productCommission: String = "NO",
    ) : EarnIntent

    /** Fetches the next page of selection content. */
    data object LoadMoreSelectionContent : EarnIntent
}
