/*
 * Runs the withdrawal screen: it shows balances, lets the user pick an amount tier and a payout
 * tab, and submits withdrawals as intents to the view model. initData builds the amount grid,
 * selects the WeChat tab and sends the load intent. initObserver then collects four streams while
 * the screen is at least STARTED: the view model's load and withdraw states, the shared user info
 * and the WeChat callback results. The adapter's click callback stores the chosen tier id on the
 * view model before the withdraw button sends its intent. A successful withdrawal triggers a
 * refresh and a state reset, then opens the record screen.
 */
package com.box.app.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.box.app.App
import com.box.app.base.BaseActivity
import com.box.app.databinding.ActivityWithdrawBinding
import com.box.app.manager.UserManager
import com.box.app.ui.mine.adapter.WithdrawAmountAdapter
import com.box.app.ui.mine.vm.WithdrawIntent
import com.box.app.ui.mine.vm.WithdrawViewModel
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import com.box.app.wxapi.WeChatCallbackBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class WithdrawActivity : Hilt_WithdrawActivity<ActivityWithdrawBinding, WithdrawViewModel>() {

    @Inject
    lateinit var userManager: UserManager

    override fun getViewBinding() = ActivityWithdrawBinding.inflate(layoutInflater)
    override fun getViewModelClass() = WithdrawViewModel::class.java

    /**
     * Each tier click updates the hint text and writes item.tierId to viewModel.selectedTierId.
     * The adapter is built lazily on first use in initData.
     */
    private val withdrawAmountAdapter by lazy { WithdrawAmountAdapter { item ->
        binding.tvWithdrawAmountHint.text = "已选金额：${item.amount}元"
        viewModel.selectedTierId = item.tierId
    } }

    override fun initClick() {
        super.initClick()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivCustomer.setOnClickListener {
            AppLauncher.openBrowser(this, userManager.customerServiceUrl)
        }

        binding.llWithdrawRecord.setOnClickListener {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }

        binding.tvTabWechat.setOnClickListener {
            setPayTab(isWechatSelected = true)
        }
        binding.tvTabAlipay.setOnClickListener {
            setPayTab(isWechatSelected = false)
        }

        binding.btnWithdrawNow.setOnClickListener {
            viewModel.handleIntent(WithdrawIntent.WithdrawAction.INSTANCE)
        }


        binding.llCoinArea.setOnClickListener {
            startActivity(Intent(this, IncomeRecordActivity::class.java))
        }
        binding.llExchangeCashArea.setOnClickListener {
            startActivity(Intent(this, ExchangeRecordActivity::class.java))
        }
        binding.ivJoinGroup.setOnClickListener {
            showOfficialAccountDialog(userManager.wechatGroupQrUrl)
        }

        binding.withdrawTip.setOnClickListener {
            val intent = Intent(this, WithdrawRecordActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        // The tip is hidden first, so it shows only when overview is non-null and the count is
        // above zero. For example, a count of 2 shows "您有2笔待确认提现，请尽快确认" underlined.
        binding.withdrawTip.isVisible = false
        userManager.overview?.run {
            if (pendingConfirmWithdrawCount > 0) {
                binding.withdrawTip.paint.isUnderlineText = true
                binding.withdrawTip.text = "您有" + pendingConfirmWithdrawCount + "笔待确认提现，请尽快确认"
                binding.withdrawTip.isVisible = true
            }
        }
        binding.rvWithdrawAmount.apply {
            // The grid has three columns. Nested scrolling is turned off so the list scrolls
            // together with its parent container.
            layoutManager = GridLayoutManager(this@WithdrawActivity, 3)
            adapter = withdrawAmountAdapter
            isNestedScrollingEnabled = false
        }
        // The WeChat tab is highlighted before the amounts are requested.
        setPayTab(isWechatSelected = true)
        viewModel.handleIntent(WithdrawIntent.LoadAction.INSTANCE)
    }

    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            // These collectors are cancelled when the activity drops below STARTED and relaunched
            // when it returns, so every stream is collected again after coming back from another
            // screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loadState.collect { state ->
                        if (state.errorMessage.isNotEmpty()) {
                            ToastUtil.showShort(state.errorMessage)
                        }
                        // An empty item list leaves the grid as it was. A non-empty one replaces
                        // the data and passes 0 as the second argument.
                        if (state.amountItems.isNotEmpty()){
                            withdrawAmountAdapter.setData(state.amountItems, 0)
                        }
                    }
                }

                launch {
                    viewModel.withdrawState.collect { state ->
                        if (state.loading) showLoadingDialog() else dismissLoadingDialog()

                        // An error message wins over an order number. The success branch runs only
                        // when errorMessage is empty and withdrawOrderNo is not.
                        if (state.errorMessage.isNotEmpty()) {
                            ToastUtil.showShort(state.errorMessage)
                        } else if (state.withdrawOrderNo.isNotEmpty()) {
                            viewModel.handleIntent(WithdrawIntent.RefreshAction.INSTANCE)
                            ToastUtil.showShort("提现申请成功")
                            // The reset runs before the record screen opens. Collection restarts
                            // when the activity returns to STARTED, so a state still holding the
                            // order number would run the success branch again.
                            viewModel.resetWithdrawState()
                            startActivity(Intent(this@WithdrawActivity, WithdrawRecordActivity::class.java))
                        }
                    }
                }

                launch {
                    App.getUserViewModel2().uiState.collect {
                        // Only emissions with non-null userInfo update the four text fields. A
                        // null userInfo leaves the previous values shown.
                        it.userInfo?.run {
                            binding.tvCash.text = availableCash.toString()
                            binding.tvCoin.text = coinBalance.toString()
                            binding.tvExchangeCash.text = exchangedCashAmount.toString()
                            binding.tvNickname.text = nickname
                        }
                    }
                }

                launch {
                    WeChatCallbackBus.payResultStream.collect { result ->
                        Logger.info("WithdrawActivity payment result: $result")
                        // Any result other than "success" or "fail" is reported as cancelled.
                        when (result) {
                            "success" -> {
                                // After a successful authorization, the confirm-free auth state is
                                // refreshed and the user is asked to submit again.
                                viewModel.refreshConfirmFreeAuth()
                                ToastUtil.showShort("微信授权成功，请继续提交申请")
                            }
                            "fail" -> {
                                ToastUtil.showShort("微信授权失败，请重试")
                            }
                            else -> {
                                ToastUtil.showShort("微信授权已取消")
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * The selected tab gets the darker text color and an opaque indicator. The other tab is dimmed
     * and its indicator gets alpha 0, which hides it but keeps its layout space.
     */
    private fun setPayTab(isWechatSelected: Boolean) {
        val selectedColor = Color.parseColor("#262626")
        val unselectedColor = Color.parseColor("#656565")
        binding.tvTabWechat.setTextColor(if (isWechatSelected) selectedColor else unselectedColor)
        binding.tvTabAlipay.setTextColor(if (isWechatSelected) unselectedColor else selectedColor)
        binding.vTabWechatIndicator.setAlpha(if (isWechatSelected) 1f else 0f)
        binding.vTabAlipayIndicator.setAlpha(if (!isWechatSelected) 1f else 0f)
    }
}
