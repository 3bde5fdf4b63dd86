/*
 * Backs the withdraw screen. loadWithdrawPage fetches the page configuration, publishes it through
 * loadState and caches the blacklist flag, the password-free authorization state and each tier's
 * amount. submitWithdraw then uses those cached values to block the request, send a quick
 * withdrawal, or apply for authorization instead. LoadAction must therefore run before
 * WithdrawAction. Otherwise the blacklist check passes, the tier lookup misses so the balance
 * check is skipped, and the empty auth state always takes the authorization-apply path.
 * refreshConfirmFreeAuth only re-reads the auth state.
 */
package com.box.app.ui.mine.vm

import com.box.app.App
import com.box.app.base.BaseViewModel
import com.box.app.manager.UserManager
import app.model.WithdrawAmountItem
import app.repository.MineApi
import com.box.app.ui.main.vm.UserAction
import com.box.app.utils.Logger
import com.box.app.utils.WechatPayHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class WithdrawViewModel @Inject constructor(
    private val userManager: UserManager,
    private val repository: MineApi
) : BaseViewModel() {

    /**
     * Every write replaces the whole state, so a load failure also drops the previous amountItems
     * and balances back to WithdrawPageUiState defaults.
     */
    private val _loadState = MutableStateFlow(WithdrawPageUiState())
    val loadState: StateFlow<WithdrawPageUiState> = _loadState.asStateFlow()

    /**
     * Updated only through copy, so fields such as withdrawOrderNo survive later updates until
     * resetWithdrawState clears them.
     */
    private val _withdrawState = MutableStateFlow(RequestWithdrawUiState())
    val withdrawState: StateFlow<RequestWithdrawUiState> = _withdrawState.asStateFlow()

    /**
     * Tier used by WithdrawAction; it is set from outside and stays 0 until the UI assigns one.
     */
    var selectedTierId: Int = 0
    private var blacklisted: Boolean = false
    /**
     * Compared against AUTH_TAKING_EFFECT and written only by a successful page load or
     * refreshConfirmFreeAuth.
     */
    private var confirmFreeAuthState: String = ""

    private fun loadWithdrawPage() {
        App.getUserViewModel2().handleIntent(UserAction.Load.INSTANCE)
        launchTask {
            // Emits loading before the request so the screen can show progress while the fetch
            // runs.
            _loadState.value = WithdrawPageUiState(loading = true)
            repository.fetchWithdrawPage()
                .onSuccess { data ->
                    confirmFreeAuthState = data.confirmFreeAuthState
                    blacklisted = data.blacklisted
                    Logger.log("WithdrawViewModel", "withdrawPage -> blacklisted=$blacklisted")

                    // sortedWith is stable, so tiers with equal sort values keep the server's
                    // order.
                    val sortedTiers = data.tiers.sortedWith(TierSortComparator())
                    // associate keeps the last entry for a repeated tierId, e.g. tiers (3, 1.0)
                    // then (3, 2.0) leave 3 -> 2.0.
                    tierAmounts = sortedTiers.associate { it.tierId to it.amount }

                    // Each amount string comes from Double.toString, so 1.0 is shown as "1.0" and
                    // 0.3 as "0.3".
                    _loadState.value = WithdrawPageUiState(
                        loading = false,
                        amountItems = sortedTiers.map { tier ->
                            WithdrawAmountItem(
                                tierId = tier.tierId,
                                amount = tier.amount.toString(),
                                desc = "直接提现",
                                tag = tier.label.orEmpty()
                            )
                        },
                        availableCash = data.availableCash,
                        availableCoin = data.availableCoin,
                        totalExchangedCash = data.totalExchangedCash,
                        channels = data.channels,
                        defaultSubmitChannel = data.defaultSubmitChannel,
                        requiredSubmitChannel = data.requiredSubmitChannel
                    )
                }
                .onFailure { throwable ->
                    _loadState.value = WithdrawPageUiState(
                        loading = false,
                        errorMessage = throwable.toUserMessage("提现配置加载失败")
                    )
                }
        }
    }

    private var tierAmounts: Map<Int, Double> = emptyMap()

    fun submitWithdraw(tierId: Int, channel: String) {
        if (blacklisted) {
            Logger.log("WithdrawViewModel", "handleWithdraw -> 黑名单用户，拦截提现")
            sendCommonToast("提现申请被拦截，请联系客服核查！")
            return
        }

        // An unknown tier yields 0.0, which makes the balance check below pass without comparing.
        val tierAmount = tierAmounts[tierId] ?: 0.0
        // The balance comes from userManager, not from loadState. A missing overview counts as
        // 0.0, e.g. tierAmount 1.0 against 0.0 shows the toast and returns.
        val availableCash = userManager.overview?.availableCash ?: 0.0
        if (tierAmount > 0 && availableCash < tierAmount) {
            Logger.log("WithdrawViewModel", "handleWithdraw -> 现金余额不足 availableCash=$availableCash tierAmount=$tierAmount")
            sendCommonToast("您当前现金余额不足，加油继续赚取更多金币和现金~")
            return
        }

        if (confirmFreeAuthState == AUTH_TAKING_EFFECT) {
            _withdrawState.value = _withdrawState.value.copy(loading = true)
            // onError handles exceptions thrown inside the task, while onFailure below handles a
            // failed result; both clear loading.
            launchTask(onError = { throwable ->
                _withdrawState.value = _withdrawState.value.copy(
                    loading = false,
                    errorMessage = throwable
                )
            }) {
                // A successful response fills in the order details and clears any earlier
                // errorMessage.
                repository.quickWithdraw(tierId, channel)
                    .onSuccess { data ->
                        _withdrawState.value = _withdrawState.value.copy(
                            loading = false,
                            withdrawOrderNo = data.withdrawOrderNo.orEmpty(),
                            withdrawAmount = data.amount,
                            availableCashAfter = data.availableCashAfter,
                            withdrawMessage = data.message,
                            errorMessage = ""
                        )
                    }
                    .onFailure { throwable ->
                        _withdrawState.value = _withdrawState.value.copy(
                            loading = false,
                            errorMessage = throwable.toUserMessage("提现申请失败")
                        )
                    }
            }
        } else {
            // Password-free authorization is not active yet: apply for it and hand the package to WeChat
            launchTask(onError = { throwable ->
                _withdrawState.value = _withdrawState.value.copy(
                    loading = false,
                    errorMessage = throwable
                )
            }) {
                // A successful apply only hands the package to WeChat. It does not change
                // confirmFreeAuthState, so later submits keep taking this path until
                // refreshConfirmFreeAuth or a page reload reports AUTH_TAKING_EFFECT.
                repository.confirmFreeAuthApply()
                    .onSuccess { data ->
                        WechatPayHelper.requestMerchantTransferLegacy(
                            "YOUR_WECHAT_MCH_ID",
                            "YOUR_WECHAT_APP_ID",
                            data.packageInfo.toString()
                        )
                    }
                    .onFailure { throwable ->
                        _withdrawState.value = _withdrawState.value.copy(
                            loading = false,
                            errorMessage = throwable.toUserMessage("免密授权申请失败")
                        )
                    }
            }
        }
    }

    /**
     * Failures are ignored and the cached state kept. A null authState becomes an empty string,
     * which routes the next submit to the apply path.
     */
    fun refreshConfirmFreeAuth() {
        launchTask {
            repository.confirmFreeAuth()
                .onSuccess { data ->
                    confirmFreeAuthState = data.authState.orEmpty()
                }
        }
    }

    fun showCustomerService() {
        App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
    }

    /**
     * Clears only the order number; amount, message and errorMessage remain as they were.
     */
    fun resetWithdrawState() {
        _withdrawState.value = _withdrawState.value.copy(withdrawOrderNo = "")
    }

    fun handleIntent(intent: WithdrawIntent) {
        when (intent) {
            is WithdrawIntent.LoadAction -> loadWithdrawPage()
            is WithdrawIntent.RefreshAction -> showCustomerService()
            is WithdrawIntent.WithdrawAction -> submitWithdraw(selectedTierId, CHANNEL_WECHAT)
        }
    }

    companion object {
        const val TAG = "WithdrawViewModel"
        const val CHANNEL_WECHAT = "WECHAT"
        /**
         * Server value meaning password-free authorization is active; only this value enables
         * quickWithdraw.
         */
        const val AUTH_TAKING_EFFECT = "TAKING_EFFECT"
        const val AUTH_WAIT_USER = "WAIT_USER_AUTH"
    }
}
