package com.box.app.ui.home.vm

import ad.UuidGenerator
import android.app.Activity
import com.box.app.data.remote.model.PiggyBankClaimVO
import com.box.app.data.remote.model.ValidTakuCallBackVo

/**
 * Home 命令（Actions）
 * MVI 架构：统一的用户操作命令定义
 */
sealed interface HomeAction {
    /**
     * 加载首页数据
     */
    data object Load : HomeAction

    /**
     * 刷新首页数据
     */
    data object Refresh : HomeAction

    /**
     * 保存引流头信息
     */
    data class SaveDrainageHeaderInfo(
        val sourceType: String = "",
        val currentType: String = "box",
        val sourceChannelId: String = "",
        val sourceSubChannelId: String = "",
        val productCommission: String = "NO"
    ) : HomeAction

    /**
     * 显示激励广告
     */
    data class ShowRewardAd(
        val activity: Activity,
        val sourceType: String,
        val triggerPoint: String,
        val taskId: String,
        val groupId: String = UuidGenerator.newRandomId(),
        val resultCb: (ValidTakuCallBackVo, String) -> Unit
    ) : HomeAction

    /**
     * 显示激励广告（双倍领取，存钱罐）
     */
    data class ShowRewardAdForDoubleClaim(
        val activity: Activity,
        val sourceType: String,
        val triggerPoint: String,
        val taskId: String,
        val orderId: String,
        val onDoubleClaimResult: (PiggyBankClaimVO?) -> Unit
    ) : HomeAction

    /**
     * 上报任务完成数据
     */
    data class ReportTaskComplete(
        val taskId: String,
        val groupId: String
    ) : HomeAction

    /**
     * 将金币兑换成现金
     */
    data class ExchangeCoinToCash(
        val successCb: (num: Double) -> Unit,
        val insufficientCb: (() -> Unit)? = null
    ) : HomeAction
}
