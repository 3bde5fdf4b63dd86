/*
 * Shows a paged list of withdrawal records and lets the user confirm receipt of a withdrawal
 * through a WeChat merchant transfer. initData wires a BRV list into a paging layout whose refresh
 * and load-more callbacks pull pages from the view model, and initObserver reacts to view-model
 * state flows and to the WeChat result bus. orderId and withdrawMoney are written when a confirm
 * button is tapped and read when a "success" result arrives, so that handler depends on the tap
 * having come first. A success with a stored order shows a dialog and asks the view model to sync
 * payment status, and the sync events then refresh the page.
 */
package com.box.app.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.model.WithdrawRecordItem
import com.box.app.R
import com.box.app.base.BaseActivity
import com.box.app.databinding.ActivityWithdrawRecordBinding
import com.box.app.databinding.ItemWithdrawRecordBinding
import com.box.app.manager.UserManager
import com.box.app.ui.common.dialog.WithdrawDialog
import com.box.app.ui.main.MainActivity
import com.box.app.ui.mine.vm.WithdrawRecordViewModel
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import com.box.app.utils.WechatPayHelper
import com.box.app.wxapi.WeChatCallbackBus
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WithdrawRecordActivity :
    Hilt_WithdrawRecordActivity<ActivityWithdrawRecordBinding, WithdrawRecordViewModel>() {

    @Inject
    lateinit var userManager: UserManager

    /**
     * Zero means no confirmation is pending; the WeChat success handler acts only when this is
     * above zero, and only the detailState collector resets it.
     */
    private var orderId: Long = 0L
    /**
     * Amount text of the row whose confirm button was tapped, handed to WithdrawDialog after a
     * successful transfer.
     */
    private var withdrawMoney: String = ""

    override fun getViewBinding(): ActivityWithdrawRecordBinding {
        return ActivityWithdrawRecordBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<WithdrawRecordViewModel> {
        return WithdrawRecordViewModel::class.java
    }

    override fun initClick() {
        super.initClick()

        binding.ivBack.setOnClickListener { finish() }
        binding.ivCustomer.setOnClickListener {
            AppLauncher.openBrowser(this,userManager.customerServiceUrl)
        }
    }

    override fun initData() {
        super.initData()

        // Registers a single row type, WithdrawRecordItem, inflated from item_withdraw_record in a
        // vertical linear list.
        binding.rvWithdrawRecord.linear().setup {
            addType<WithdrawRecordItem>(R.layout.item_withdraw_record)
            onBind {
                val data = getModel<WithdrawRecordItem>()
                // reuse the row binding cached on the holder, or bind the item view once
                val rowBinding = (viewBinding ?: ItemWithdrawRecordBinding.bind(itemView)
                    .also { viewBinding = it }) as ItemWithdrawRecordBinding
                rowBinding.apply {
                    tvStatus.text = data.status
                    // statusColor must be a string Color.parseColor accepts, such as "#FF3B30";
                    // anything else throws IllegalArgumentException while the row binds.
                    tvStatus.setTextColor(Color.parseColor(data.statusColor))
                    tvAction.text = data.action
                    tvAmount.text = data.amount
                    tvUnit.text = data.unit
                    tvTime.text = data.time
                    tvOrderNo.text = data.orderNo
                    tvConfirm.isVisible = data.showConfirmReceiptButton
                    // The tip appears only when status equals this exact literal; any other status
                    // text hides it.
                    tvTips.isVisible = (data.status == "提现失败")
                    // Hides the divider on the last row: with 5 items, positions 0 to 3 show it
                    // and position 4 hides it.
                    vDivider.isVisible = (adapterPosition != itemCount-1)
                    // Listeners are reassigned on every bind so a recycled row captures its
                    // current item; id and amount are stored before the request so the later
                    // WeChat result can reach the matching order.
                    tvConfirm.setOnClickListener {
                        orderId = data.id
                        withdrawMoney = data.amount
                        viewModel.confirmReceipt(data.orderNo)
                    }
                    tvOrderNo.setOnClickListener {
                        val clipboard =
                            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("orderNo", data.orderNo)
                        clipboard.setPrimaryClip(clip)
                        ToastUtil.showLong("订单号已复制到剪切板")
                    }
                }
            }
        }
        binding.page.onRefresh {
            lifecycleScope.launch {
                // true asks the view model for the first page; the returned flag being false means
                // no further pages exist.
                val (list, state) = viewModel.loadData(true)
                addData(list)
                if (list.isEmpty()) {
                    showEmpty()
                }else{
                    showContent()
                }
                if (!state) {
                    // Stops the layout from firing onLoadMore again.
                    setNoMoreData(true)
                }
            }
        }.onLoadMore {
            lifecycleScope.launch {
                // false asks for the next page; the page position is tracked inside the view
                // model, not here.
                val (list, state) = viewModel.loadData(false)
                addData(list)
                // Unlike the first callback, an empty result reaches showEmpty() only while index is 0.
                // Later empty results go through showContent().
                if (list.isEmpty() && index == 0) {
                    showEmpty()
                }else{
                    showContent()
                }
                if (!state) {
                    setNoMoreData(true)
                }
            }
        }
        binding.page.refresh()

    }

    override fun initObserver() {
        super.initObserver()

        lifecycleScope.launch {
            // Collectors start once the activity is created and are cancelled when it is
            // destroyed, so they keep running while stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                launch {
                    viewModel.receiptState.collect {
                        if (it.loading){
                            showLoadingDialog()
                        }else{
                            dismissLoadingDialog()
                        }
                        // A non-empty packageInfo starts the WeChat merchant transfer; its outcome
                        // arrives later as a string on WeChatCallbackBus.
                        if (it.packageInfo.isNotEmpty()){
                            WechatPayHelper.requestMerchantTransfer("YOUR_MCH_ID",
                                "YOUR_WECHAT_APP_ID", it.packageInfo)
                        }
                    }
                }
                launch {
                    viewModel.detailState.collect {
                        // An emitted detail clears the pending order so a later success result
                        // does not reopen the dialog for it.
                        if (it.detail != null){
                            orderId = 0L
                            withdrawMoney = ""
                            viewModel.loadData(true)
                        }
                    }
                }
                launch {
                    viewModel.paymentSyncEventsFlow.collect {
                        // Each sync event reruns onRefresh, reloading the list from the first
                        // page.
                        binding.page.refresh()
                    }
                }
            }
        }

        // Launched outside repeatOnLifecycle, so this collector lives for the whole
        // lifecycleScope.
        lifecycleScope.launch {
            launch {
                WeChatCallbackBus.payResultStream.collect {
                    Logger.log("LoginViewModel received wechat result: $it")
                    // Empty strings are ignored; any non-empty value other than "success" or
                    // "fail" falls to the cancel branch.
                    if (it.isNotEmpty()) {
                        when (it){
                            "success"->{
                                ToastUtil.showLong("提现成功")
                                // Without a preceding confirm tap, orderId is still 0 and only the
                                // toast is shown.
                                if (orderId>0){
                                    // The two callbacks each open MainActivity with a "tab" extra,
                                    // "redpacket" for the first and "earn" for the second.
                                    WithdrawDialog(this@WithdrawRecordActivity, withdrawMoney, {
                                        val intent = Intent(
                                            this@WithdrawRecordActivity,
                                            MainActivity::class.java
                                        )
                                        intent.putExtra("tab",  "redpacket")
                                        startActivity(intent)
                                    },{
                                        val intent = Intent(
                                            this@WithdrawRecordActivity,
                                            MainActivity::class.java
                                        )
                                        intent.putExtra("tab", "earn")
                                        startActivity(intent)
                                    }).show()
                                    // Runs right after the dialog is shown rather than when it
                                    // closes; orderId is not reset here.
                                    viewModel.syncPaymentStatus(orderId)
                                }

                            }
                            "fail"->{
                                ToastUtil.showLong("提现失败")
                            }
                            else ->{
                                ToastUtil.showLong("提现取消")
                            }
                        }
                    }
                }
            }
        }
    }
}
