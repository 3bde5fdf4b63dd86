/*
 * Drives the piggy bank flow through a chain of asynchronous CommonViewModel callbacks, each of
 * which ends in a dialog. A status fetch leads one of two ways. One path opens the order detail
 * dialog, whose action claims the reward and then opens a receive dialog. The other path fetches a
 * quote and opens the deposit dialog, whose selection sends a deposit and then calls the caller's
 * refresh callback. Reminder dialogs re-enter the same chain when the user continues, and they
 * report dismissal through the view model. The object keeps no state of its own, so the context,
 * view model and callbacks are passed down on every call, and each dialog is shown only while the
 * context is not a finishing or destroyed Activity.
 */
package com.box.app.ui.common.dialog

import android.app.Activity
import android.content.Context
import android.util.Log
import com.box.app.base.CommonViewModel
import com.box.app.data.remote.model.PiggyBankClaimVO
import com.box.app.data.remote.model.PiggyBankDepositVO
import com.box.app.data.remote.model.PiggyBankOptionVO
import com.box.app.data.remote.model.PiggyBankOrderVO
import com.box.app.data.remote.model.PiggyBankQuoteVO
import com.box.app.data.remote.model.PiggyBankStatusVO
import com.box.app.utils.ToastUtil

/**
 * 小猪存钱罐弹窗统一调度：依据当前订单状态展示
 * [PiggyBankDialog]、[PiggyDetailDialog]、[PiggyReceiveDialog] 或 [PiggyReceiveDoubleDialog]。
 */
object PiggyBankDialogHelper {
    private const val TAG = "PiggyBankDialogHelper"

    // -------------------------------------------------------------------------
    // handleStatus — 根据存钱罐状态命中对应弹窗或存钱流程
    // -------------------------------------------------------------------------

    /**
     * 按 [PiggyBankStatusVO.hasActiveOrder] 与 [PiggyBankStatusVO.currentOrder] 分流：
     * 1. 有进行中订单 → 详情弹窗 [showDetailDialog]
     * 2. 其余 → 先读报价再弹出存币框 [showDepositPrompt]
     */
    fun handleStatus(
        activity: Context,
        viewModel: CommonViewModel,
        launchDoubleClaim: ((String, (PiggyBankClaimVO?) -> Unit) -> Unit),
        onRefreshStatus: () -> Unit,
        status: PiggyBankStatusVO,
    ) {
        // The detail branch needs all three conditions: the active flag, a non-null order and the
        // order's own hasOrder. If any one is false, even when an order object is present, the
        // user goes to the deposit prompt instead.
        val order = status.currentOrder
        if (status.hasActiveOrder && order != null && order.hasOrder) {
            showDetailDialog(activity, viewModel, order, launchDoubleClaim, onRefreshStatus)
            return
        }
        showDepositPrompt(activity, viewModel, status, onRefreshStatus)
    }

    /**
     * 状态查询请求失败时的提示。
     */
    fun handleStatusError(message: String) {
        // A failed status fetch opens no dialog. The message is logged and also shown to the user
        // unchanged.
        Log.e(TAG, "存钱罐状态查询失败: $message")
        ToastUtil.showShort(message)
    }
    // -------------------------------------------------------------------------
    // onQuoteLoaded / handleQuoteError — 拿到或兜底报价，打开 PiggyBankDialog
    // -------------------------------------------------------------------------

    /**
     * 报价加载成功后打开存入弹窗，使用接口返回的 [PiggyBankQuoteVO.maxSingleDepositCoin] 作为单笔上限。
     */
    fun onQuoteLoaded(
        activity: Context,
        viewModel: CommonViewModel,
        status: PiggyBankStatusVO,
        onRefreshStatus: () -> Unit,
        it: PiggyBankQuoteVO,
    ) {
        // Only the limit is taken from the quote. The balance and day options still come from the
        // status that was fetched before the quote request.
        showDepositDialog(activity, viewModel, status, it.maxSingleDepositCoin, onRefreshStatus)
    }

    /**
     * 报价查询失败时的兜底：仍打开存币弹窗，单笔上限传 0L（按未配置处理）。
     */
    fun handleQuoteError(
        activity: Context,
        viewModel: CommonViewModel,
        status: PiggyBankStatusVO,
        onRefreshStatus: () -> Unit,
        message: String,
    ) {
        Log.e(TAG, "存钱罐报价获取失败，单笔上限按未配置处理: $message")
        // A failed quote still opens the deposit dialog with the status balance, so the user can
        // deposit. How a zero limit is applied is decided inside PiggyBankDialog.
        showDepositDialog(activity, viewModel, status, 0L, onRefreshStatus)
    }
    // -------------------------------------------------------------------------
    // deposit / onDepositSuccess — 调用 piggyBankDeposit 并刷新状态
    // -------------------------------------------------------------------------

    /**
     * 调用存入接口；成功后提示并调用 [onRefreshStatus]。
     */
    private fun deposit(
        viewModel: CommonViewModel,
        onRefreshStatus: () -> Unit,
        coins: Long,
        option: PiggyBankOptionVO,
    ) {
        // Only the chosen option's lockDays is sent along with the coin amount; the other fields
        // of the option are not read here. The first lambda handles success and the second handles
        // the failure message.
        viewModel.piggyBankDeposit(
            coins,
            option.lockDays,
            {
                onDepositSuccess(onRefreshStatus, it)
            },
            {
                onDepositError(it)
            },
        )
    }

    /**
     * 存入成功：短提示后调用 [onRefreshStatus]。
     */
    private fun onDepositSuccess(onRefreshStatus: () -> Unit, it: PiggyBankDepositVO) {
        // The returned deposit data is not read. Success only shows a toast and hands control back
        // to the caller through onRefreshStatus.
        ToastUtil.showShort("存入成功，别忘了来领取~")
        onRefreshStatus()
    }

    /**
     * 存入失败：后端 msg → [ToastUtil.showShort]；失败时不刷新状态。
     */
    private fun onDepositError(it: String) {
        ToastUtil.showShort(it)
    }
    // -------------------------------------------------------------------------
    // claimOrder / onClaimLoaded — claimPiggyBankReward 后打开收益弹窗
    // -------------------------------------------------------------------------

    /**
     * 详情弹窗回调：请求奖励数据后打开收益弹窗 [showReceiveDialog]。
     */
    private fun claimOrder(
        viewModel: CommonViewModel,
        currentOrder: PiggyBankOrderVO,
        activity: Context,
        launchDoubleClaim: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        onRefreshStatus: () -> Unit,
    ) {
        // The claim uses the id of the order shown in the detail dialog. The same order object is
        // passed on so that the receive dialog can reuse its id for an ad-doubled claim.
        viewModel.piggyBankClaim(
            currentOrder.orderId,
            {
                onClaimLoaded(activity, currentOrder, launchDoubleClaim, onRefreshStatus, it)
            },
            {
                onClaimError(it)
            },
        )
    }

    /**
     * 领取成功：用 [showReceiveDialog] 展示本金+收益；传入当次订单 id 供广告翻倍回调。
     */
    private fun onClaimLoaded(
        activity: Context,
        currentOrder: PiggyBankOrderVO,
        launchDoubleClaim: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        onRefreshStatus: () -> Unit,
        it: PiggyBankClaimVO,
    ) {
        showReceiveDialog(activity, currentOrder.orderId, it, launchDoubleClaim, onRefreshStatus)
    }

    /**
     * 领取失败：透传接口 msg。
     */
    private fun onClaimError(it: String) {
        ToastUtil.showShort(it)
    }
    // -------------------------------------------------------------------------
    // onReceiveDone / onDoubleReceiveDone — 普通/翻倍收益弹窗的收尾回调
    // -------------------------------------------------------------------------

    /**
     * [PiggyReceiveDialog] 的收尾回调，当前无额外动作。
     */
    private fun onReceiveDone() {
    }

    /**
     * [PiggyReceiveDoubleDialog] 的收尾回调，当前无额外动作。
     */
    private fun onDoubleReceiveDone() {
    }
    // -------------------------------------------------------------------------
    // showPiggyBankDialog — 拉取存钱罐状态
    // -------------------------------------------------------------------------

    /**
     * 拉取存钱罐状态，成功后走 [handleStatus] 打开详情或存入弹窗。
     *
     * @param doubleClaimLauncher 广告翻倍领取，传入 (orderId, onClaimed)，onClaimed 拿到 claim 后打开领取弹窗
     * @param refreshAfterChange  存入或翻倍领取后调用，用于刷新状态
     */
    fun showPiggyBankDialog(
        context: Context,
        viewModel: CommonViewModel,
        doubleClaimLauncher: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        refreshAfterChange: () -> Unit = {},
    ) {
        // The first lambda receives the status and the second receives a failure message. The
        // default refreshAfterChange does nothing, so a caller that omits it gets no refresh after
        // a deposit or a doubled claim.
        viewModel.fetchPiggyBankStatus({
            handleStatus(context, viewModel, doubleClaimLauncher, refreshAfterChange, it)
        }, {
            handleStatusError(it)
        })
    }
    // -------------------------------------------------------------------------
    // showReminder — 按 reminderType 打开对应提醒弹窗
    // -------------------------------------------------------------------------

    /**
     * 拉取当前订单：有订单展示详情，否则走 [showPiggyBankDialog]。
     */
    private fun checkOrderAndShow(
        viewModel: CommonViewModel,
        activity: Context,
        launchDoubleClaim: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        onRefreshStatus: () -> Unit,
    ) {
        // Only a success callback is supplied here, so nothing in this helper reacts to a failed
        // order fetch.
        viewModel.fetchPiggyBankMy({
            onOrderLoaded(activity, viewModel, launchDoubleClaim, onRefreshStatus, it)
        })
    }

    /**
     * Unlike handleStatus, this checks only the order's hasOrder and no active flag. Without an
     * order it restarts from a full status fetch, which can still end at the deposit prompt.
     */
    private fun onOrderLoaded(
        activity: Context,
        viewModel: CommonViewModel,
        launchDoubleClaim: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        onRefreshStatus: () -> Unit,
        vo: PiggyBankOrderVO,
    ) {
        if (vo.hasOrder) {
            showDetailDialog(activity, viewModel, vo, launchDoubleClaim, onRefreshStatus)
        } else {
            showPiggyBankFallback(activity, viewModel, launchDoubleClaim, onRefreshStatus)
        }
    }

    /**
     * Restarts the whole flow from the status fetch with the same callbacks; both the no-order
     * branch and the reminder continuations use it.
     */
    private fun showPiggyBankFallback(
        activity: Context,
        viewModel: CommonViewModel,
        launchDoubleClaim: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        onRefreshStatus: () -> Unit,
    ) {
        showPiggyBankDialog(activity, viewModel, launchDoubleClaim, onRefreshStatus)
    }

    /**
     * @param reminderType        LOCKED_EXIT / MATURED_CLAIM / EMPTY_EXIT / EMPTY_DAILY / LOCKED_DAILY 之一，决定弹窗类型；其他值不展示
     * @param title               传给提醒弹窗的标题
     * @param desc                传给提醒弹窗的描述
     * @param orderId             提醒上报用的订单 id
     * @param reminderKey         提醒上报用的 key，为空时使用 "reminderType:orderId"
     * @param doubleClaimLauncher 广告翻倍领取
     * @param refreshAfterChange  存入或翻倍领取后调用，用于刷新状态
     * @param onRemindDone        传给提醒弹窗的回调
     */
    fun showReminder(
        context: Context,
        viewModel: CommonViewModel,
        reminderType: String,
        title: String?,
        desc: String?,
        orderId: String,
        reminderKey: String = "",
        doubleClaimLauncher: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        refreshAfterChange: () -> Unit = {},
        onRemindDone: (() -> Unit)? = null,
    ) {
        // An unknown reminder type returns before any request or dialog, so nothing is shown or
        // reported. For example, "LOCKED_EXIT" maps to REMINDER and "MATURED_CLAIM" maps to
        // EXPIRED.
        val kind = when (reminderType) {
            "EMPTY_EXIT" -> MoneyRemindDialog.Type.NO_SAVE
            "EMPTY_DAILY" -> MoneyRemindDialog.Type.MORE
            "LOCKED_DAILY" -> MoneyRemindDialog.Type.SAVE
            "LOCKED_EXIT" -> MoneyRemindDialog.Type.REMINDER
            "MATURED_CLAIM" -> MoneyRemindDialog.Type.EXPIRED
            else -> return
        }
        // Types that imply an existing order continue by fetching the user's order first, while
        // the two empty types restart straight from the status fetch. The lambda is built here but
        // runs only when the dialog invokes it.
        val onContinue: () -> Unit = when (reminderType) {
            "MATURED_CLAIM", "LOCKED_DAILY", "LOCKED_EXIT" -> {
                { checkOrderAndShow(viewModel, context, doubleClaimLauncher, refreshAfterChange) }
            }
            else -> {
                { showPiggyBankFallback(context, viewModel, doubleClaimLauncher, refreshAfterChange) }
            }
        }
        // Only the empty types fetch status first, so that the current available coins can be
        // passed to the dialog. A failed fetch still shows the dialog, with null coins, rather
        // than dropping the reminder.
        if (reminderType == "EMPTY_DAILY" || reminderType == "EMPTY_EXIT") {
            viewModel.fetchPiggyBankStatus({
                showRemindDialogWithStatus(context, viewModel, kind, reminderType, title, desc, orderId, reminderKey, onContinue, onRemindDone, it)
            }, {
                showRemindDialogOnError(context, viewModel, kind, reminderType, title, desc, orderId, reminderKey, onContinue, onRemindDone, it)
            })
            return
        }
        // The locked and matured types skip the status request and pass null for the coin balance.
        showRemindDialog(context, viewModel, kind, reminderType, title, desc, orderId, reminderKey, onContinue, null, onRemindDone)
    }

    private fun showRemindDialogWithStatus(
        activity: Context,
        viewModel: CommonViewModel,
        kind: MoneyRemindDialog.Type,
        type: String,
        title: String?,
        desc: String?,
        reminderId: String,
        reminderKey: String,
        onContinue: () -> Unit,
        onRemindDone: (() -> Unit)?,
        status: PiggyBankStatusVO,
    ) {
        showRemindDialog(activity, viewModel, kind, type, title, desc, reminderId, reminderKey, onContinue, status.availableCoin, onRemindDone)
    }

    private fun showRemindDialogOnError(
        activity: Context,
        viewModel: CommonViewModel,
        kind: MoneyRemindDialog.Type,
        type: String,
        title: String?,
        desc: String?,
        reminderId: String,
        reminderKey: String,
        onContinue: () -> Unit,
        onRemindDone: (() -> Unit)?,
        it: String,
    ) {
        showRemindDialog(activity, viewModel, kind, type, title, desc, reminderId, reminderKey, onContinue, null, onRemindDone)
    }

    private fun showRemindDialog(
        activity: Context,
        viewModel: CommonViewModel,
        kind: MoneyRemindDialog.Type,
        type: String,
        title: String?,
        desc: String?,
        reminderId: String,
        reminderKey: String,
        onContinue: () -> Unit,
        availableCoin: Long?,
        onRemindDone: (() -> Unit)? = null,
    ) {
        // The check is made at show time because, for the empty types, this runs inside a status
        // callback that may arrive after the Activity began finishing.
        if (!isContextAlive(activity)) return
        // The arguments are positional: the continue action, then the lambda that reports the
        // reminder through markReminded, then the caller's done callback, then the balance. When
        // each of these is called is decided by MoneyRemindDialog.
        MoneyRemindDialog(
            activity,
            kind,
            title,
            desc,
            onContinue,
            { markReminded(viewModel, reminderId, reminderKey, type) },
            onRemindDone,
            availableCoin,
        ).show()
    }

    private fun markReminded(viewModel: CommonViewModel, reminderId: String, reminderKey: String, type: String) {
        // A blank key, including the default empty string, is replaced by the type and id. For
        // example, type "LOCKED_EXIT" with id "42" gives "LOCKED_EXIT:42".
        val key = reminderKey.ifBlank { "$type:$reminderId" }
        viewModel.piggyBankReminderDismiss(type, key, reminderId)
    }

    /**
     * Only an Activity can be checked. Any other Context, such as an application context, is
     * treated as alive, so the dialog is still attempted.
     */
    private fun isContextAlive(activity: Context): Boolean {
        if (activity is Activity) {
            if (activity.isFinishing) return false
            if (activity.isDestroyed) return false
        }
        return true
    }
    // -------------------------------------------------------------------------
    // showDepositPrompt — 无进行中订单时先请求 piggyBankQuote
    // -------------------------------------------------------------------------

    /**
     * 无进行中订单时：先取报价再弹出存币弹窗。
     */
    fun showDepositPrompt(
        activity: Context,
        viewModel: CommonViewModel,
        status: PiggyBankStatusVO,
        onRefreshStatus: () -> Unit,
    ) {
        // Returning here skips the quote request entirely when the Activity is going away.
        if (!isContextAlive(activity)) return
        val coin = status.availableCoin
        val options = status.dayOptions
        // The quote is requested for the first day option only. When the option list is empty, the
        // lock days default to 0.
        viewModel.piggyBankQuote(
            coin,
            options.firstOrNull()?.lockDays ?: 0,
            {
                onQuoteLoaded(activity, viewModel, status, onRefreshStatus, it)
            },
            {
                handleQuoteError(activity, viewModel, status, onRefreshStatus, it)
            },
        )
    }
    // -------------------------------------------------------------------------
    // showDepositDialog — 打开 PiggyBankDialog，选择后存入
    // -------------------------------------------------------------------------

    private fun showDepositDialog(
        activity: Context,
        viewModel: CommonViewModel,
        status: PiggyBankStatusVO,
        maxSingleDepositCoin: Long,
        onRefreshStatus: () -> Unit,
    ) {
        // The check is repeated because this runs in the quote callback, which returns after
        // showDepositPrompt made its own check.
        if (!isContextAlive(activity)) return
        Log.d(TAG, "存入弹窗 -> 单笔上限=$maxSingleDepositCoin, 可用金币=${status.availableCoin}")
        // The dialog receives the balance, the day options and the single-deposit limit. Its
        // selection callback passes the chosen coins and option to deposit.
        PiggyBankDialog(
            activity,
            status.availableCoin,
            status.dayOptions,
            maxSingleDepositCoin
        ) { coins, option ->
            deposit(viewModel, onRefreshStatus, coins, option)
        }.show()
    }
    // -------------------------------------------------------------------------
    // showDetailDialog — 有进行中订单时展示订单详情
    // -------------------------------------------------------------------------

    /**
     * 展示订单详情；其回调通过 [claimOrder] 拉取结算数据后再开收益弹窗。
     */
    private fun showDetailDialog(
        activity: Context,
        viewModel: CommonViewModel,
        currentOrder: PiggyBankOrderVO,
        launchDoubleClaim: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        onRefreshStatus: () -> Unit,
    ) {
        if (!isContextAlive(activity)) return
        // The detail dialog's action claims the same order object that the dialog displays. The
        // claim request is sent only when that action fires.
        PiggyDetailDialog(activity, currentOrder) {
            claimOrder(
                viewModel,
                currentOrder,
                activity,
                launchDoubleClaim,
                onRefreshStatus,
            )
        }.show()
    }
    // -------------------------------------------------------------------------
    // showReceiveDialog — 区分普通/翻倍收益并注入领取回调
    // -------------------------------------------------------------------------

    /**
     * 金额为本金加收益；doubled 为 "YES" 时展示 [PiggyReceiveDoubleDialog]，否则展示 [PiggyReceiveDialog]，
     * 其翻倍入口通过 [launchDoubleClaim] 领取，成功后再次展示收益弹窗并刷新状态。
     */
    private fun showReceiveDialog(
        activity: Context,
        orderId: String,
        claim: PiggyBankClaimVO,
        launchDoubleClaim: (String, (PiggyBankClaimVO?) -> Unit) -> Unit,
        onRefreshStatus: () -> Unit,
    ) {
        if (!isContextAlive(activity)) return
        // The amount shown adds principal and yield; for example, coinAmount 1000 and actualYield
        // 50 give 1050.
        val totalCoin = claim.coinAmount + claim.actualYield
        // A claim already marked doubled gets the double dialog, which is given only a done
        // callback, and no refresh is made on this path.
        if (claim.doubled == "YES") {
            PiggyReceiveDoubleDialog(activity, totalCoin) { onDoubleReceiveDone() }.show()
            return
        }
        PiggyReceiveDialog(activity, totalCoin, {
            onReceiveDone()
        }, {
            // The launcher receives the order id and a callback. A non-null claim re-enters this
            // method: the double dialog appears if doubled is "YES", otherwise the normal dialog
            // with its doubling entry appears again, and then status is refreshed. A null claim
            // only shows a toast.
            launchDoubleClaim(orderId) {
                if (it != null) {
                    showReceiveDialog(activity, orderId, it, launchDoubleClaim, onRefreshStatus)
                    onRefreshStatus()
                } else {
                    ToastUtil.showShort("广告未完成，无法翻倍领取")
                }
            }
        }).show()
    }
}
