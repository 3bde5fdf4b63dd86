/*
 * Shows the user's income records as a paged list, with back and customer-service buttons.
 * initData sets up how each row is bound, then hooks refresh and load-more onto the page layout.
 * Each asks the view model's loadData for a page (true for the first page, false for the next) and
 * gets back the rows plus whether more pages exist. The rows go to addData, the screen switches
 * between the empty and content states, and a first page is also fetched directly when the screen
 * starts.
 */
package com.box.app.ui.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.box.app.R
import com.box.app.databinding.ActivityIncomeRecordBinding
import com.box.app.databinding.ItemIncomeRecordBinding
import com.box.app.manager.UserManager
import com.box.app.ui.mine.vm.IncomeRecordViewModel
import com.box.app.utils.openCustomerService
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.IncomeRecordItem

@AndroidEntryPoint
class IncomeRecordActivity :
    Hilt_IncomeRecordActivity<ActivityIncomeRecordBinding, IncomeRecordViewModel>() {

    @Inject
    lateinit var userManager: UserManager

    override fun getViewModelClass() = IncomeRecordViewModel::class.java

    override fun getViewBinding() = ActivityIncomeRecordBinding.inflate(layoutInflater)

    override fun initClick() {
        super.initClick()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivCustomer.setOnClickListener {
            openCustomerService(userManager.customerServiceUrl)
        }
    }


    override fun initData() {
        super.initData()

        binding.rvIncomeRecord.linear().setup {
            addType<IncomeRecordItem> { R.layout.item_income_record }

            onBind {
                val model = getModel<IncomeRecordItem>()
                val itemBinding = getBinding<ItemIncomeRecordBinding>()
                itemBinding.apply {
                    tvTitle.text = model.title
                    tvValue.text = model.value
                    tvUnit.text = model.unit
                    tvTime.text = model.time
                    // Hides the divider under the last row only; with 5 rows, position 4 equals
                    // itemCount - 1 and goes GONE.
                    vDivider.visibility = if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE
                }
            }
        }

        binding.page.onRefresh {
            lifecycleScope.launch {
                val (list, hasMore) = viewModel.loadData(true)
                addData(list)
                if (list.isEmpty()) showEmpty() else showContent()
                // When the view model reports no further pages, setNoMoreData(true) is called so no more
                // load-more is offered.
                if (!hasMore) setNoMoreData(true)
            }
        }.onLoadMore {
            lifecycleScope.launch {
                val (list, hasMore) = viewModel.loadData(false)
                addData(list)
                // The empty state is shown only while index is 0, so an empty later page leaves
                // the rows already loaded on screen.
                if (list.isEmpty() && index == 0) showEmpty() else showContent()
                if (!hasMore) setNoMoreData(true)
            }
        }


        // 初始加载第一页
        lifecycleScope.launch {
            // Here binding.page is named on each call because, unlike the callbacks above, this
            // coroutine is not inside the page layout's receiver scope.
            val (list, hasMore) = viewModel.loadData(true)
            binding.page.addData(list)
            if (list.isEmpty()) binding.page.showEmpty() else binding.page.showContent()
            if (!hasMore) binding.page.setNoMoreData(true)
        }
    }

}
