/*
 * Shows the user's exchange records in a paged list. Each row shows status, coin change, amount
 * and time. Rows come from the view model's loadData, which returns a page of items and whether
 * more pages remain. The first load and pull-to-refresh pass true, load-more passes false. Each
 * result is added to the page layout, which then shows the empty or content state and stops
 * load-more once no pages remain.
 */
package com.box.app.ui.mine

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.ExchangeRecordItem
import com.box.app.R
import com.box.app.databinding.ActivityExchangeRecordBinding
import com.box.app.databinding.ItemExchangeRecordBinding
import com.box.app.manager.UserManager
import com.box.app.ui.mine.vm.ExchangeRecordViewModel
import com.box.app.utils.AppLauncher
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExchangeRecordActivity : Hilt_ExchangeRecordActivity<ActivityExchangeRecordBinding, ExchangeRecordViewModel>() {

    @Inject
    lateinit var userManager: UserManager

    override fun getViewModelClass() = ExchangeRecordViewModel::class.java

    override fun getViewBinding() = ActivityExchangeRecordBinding.inflate(layoutInflater)

    override fun initClick() {
        super.initClick()
        binding.ivBack.setOnClickListener { finish() }
        // The customer icon opens the user manager's customer service URL in a browser.
        binding.ivCustomer.setOnClickListener {
            AppLauncher.openBrowser(this, userManager.customerServiceUrl)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // The adapter is set up before any data is loaded, so added pages have a row type and
        // binding to render with.
        binding.rvExchangeRecord.linear().setup {
            addType<ExchangeRecordItem>(R.layout.item_exchange_record)

            onBind {
                val item = getModel<ExchangeRecordItem>()
                getBinding<ItemExchangeRecordBinding>().apply {
                    status.text = item.status
                    // A minus sign is always prepended, so a coinChange of 50 displays as -50.
                    coinChange.text = "-${item.coinChange}"
                    amount.text = item.amount
                    time.text = item.time
                    // The divider is hidden only on the last row; with 5 items, position 4 has no
                    // divider.
                    vDivider.visibility = if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE
                }
            }
        }

        binding.page.onRefresh {
            lifecycleScope.launch {
                val (list, hasMore) = viewModel.loadData(true)
                addData(list)
                if (list.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                }
                if (!hasMore) {
                    setNoMoreData(true)
                }
            }
        }.onLoadMore {
            lifecycleScope.launch {
                val (list, hasMore) = viewModel.loadData(false)
                addData(list)
                // Empty state needs both an empty page and index 0, so an empty later page keeps
                // the earlier rows visible.
                if (list.isEmpty() && index == 0) {
                    showEmpty()
                } else {
                    showContent()
                }
                if (!hasMore) {
                    setNoMoreData(true)
                }
            }
        }

        // The initial load repeats the refresh steps, but through binding.page, since it runs
        // outside the page's callback scope.
        lifecycleScope.launch {
            val (list, hasMore) = viewModel.loadData(true)
            binding.page.addData(list)
            if (list.isEmpty()) {
                binding.page.showEmpty()
            } else {
                binding.page.showContent()
            }
            if (!hasMore) {
                binding.page.setNoMoreData(true)
            }
        }
    }
}
