/*
 * Runs the Earn tab. It shows the coin balance and four lists: limited-time tasks, daily tasks,
 * red packet groups and selected content. It also places a draggable floating chest and a download
 * indicator. Taps send EarnIntent values to EarnViewModel, and reward-ad callbacks refresh user
 * info through App.userViewModel2. onViewCreated builds every adapter before it starts collecting
 * the view-model flows that fill them. Every successful reward opens a ContinueDialog, which leads
 * back into handleContinueEarn for another ad.
 */
package com.box.app.ui.earn.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.AppDownloader
import com.box.app.App
import com.box.app.R
import com.box.app.ad.AdTrigger
import com.box.app.common.DraggableTouchListener
import com.box.app.common.RedPacketMessageTimer
import com.box.app.constants.BehaviorTrigger
import com.box.app.databinding.FragmentEarnBinding
import com.box.app.ui.common.adapter.TaskListAdapter
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.ExchangeDialog
import com.box.app.ui.earn.adapter.SelectionContentAdapter
import com.box.app.ui.earn.vm.EarnIntent
import com.box.app.ui.earn.vm.EarnViewModel
import com.box.app.ui.home.vm.HomeAction
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.mine.IncomeRecordActivity
import com.box.app.ui.mine.WithdrawActivity
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EarnFragment : Hilt_EarnFragment<FragmentEarnBinding, EarnViewModel>() {

    /**
     * Holds the most recent balance from viewModel.coinBalance, fraction included. It stays 0
     * until the first emission, so until then a tap on exchange does nothing.
     */
    private var coinBalance: Float = 0f
    /**
     * All four adapters are assigned by the init*List calls in onViewCreated, before the
     * collectors that use them are launched. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dailyTaskAdapter: TaskListAdapter
    private lateinit var limitTimeTaskAdapter: TaskListAdapter
    private lateinit var earnRedPacketListAdapter: EarnRedPacketListAdapter
    private lateinit var selectionContentAdapter: SelectionContentAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEarnBinding =
        FragmentEarnBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<EarnViewModel> = EarnViewModel::class.java

    override fun initClick() {
        super.initClick()
        binding.tvCoinDetail.setOnClickListener {
            val act = requireActivity()
            act.startActivity(Intent(act, IncomeRecordActivity::class.java))
        }
        // Withdraw records the click behaviour first, then opens WithdrawActivity. The coin-detail
        // link opens IncomeRecordActivity with no behaviour record.
        binding.tvWithdraw.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.WITHDRAW_BTN_CLICK.content)
            val act = requireActivity()
            act.startActivity(Intent(act, WithdrawActivity::class.java))
        }
        binding.tvExchange.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.EXCHANGE_BTN_CLICK.content)
            // Exchange is dispatched only while the cached balance is above zero. The callback
            // gets the exchanged amount and shows ExchangeDialog, whose two actions switch
            // MainActivity to the "redpacket" or the "earn" tab. It then asks for fresh user info
            // so the balance updates.
            if (coinBalance > 0f) {
                viewModel.dispatch(EarnIntent.ExchangeCoinToCash { coinAmount ->
                    ExchangeDialog(
                        requireContext(),
                        coinAmount.toString(),
                        {
                            (activity as? MainActivity)?.switchTab("redpacket")
                        },
                        {
                            (activity as? MainActivity)?.switchTab("earn")
                        }
                    ).show()
                    // 刷新余额
                    App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                })
            }
        }
    }
    override fun initData() {
        super.initData()
        // Triggers the initial load of all Earn data. The flows collected in onViewCreated deliver
        // the results.
        viewModel.dispatch(EarnIntent.Load)
    }

    override fun initObserver() {
        super.initObserver()

    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        // While this tab is visible, the red-packet message timer is told not to show its dialog.
        // An enter or close behaviour event is recorded on each visibility change.
        if (isVisible) {
            RedPacketMessageTimer.setShowDialogEnabled(false)
            viewModel.behaviorAdd(BehaviorTrigger.EARN_PAGE_INTO.content)
        } else {
            viewModel.behaviorAdd(BehaviorTrigger.EARN_PAGE_CLOSE.content)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the system-bar bottom inset as bottom padding on the scroll view so the last
        // content clears the navigation bar. The other padding is kept, and the insets are
        // returned so other views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.svHome) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        // 初始化任务1
        initLimitTimeTaskList()
        // 初始化任务2
        initDailyTaskList()
        // 初始化红包组
        initRedPacketGroupList()
        // 初始化精选内容
        initSelectionContentList()
        // 下拉刷新
        initSwipeRefresh()
        // Posting waits until layout has run, so root width and height are real rather than 0.
        // Drag bounds are the root size with 100 px cut from the height. For example, a 1080x2000
        // root gives 1080x1900.
        binding.root.post {
            val fragmentWidth = binding.root.width
            val fragmentHeight = binding.root.height - 100
            binding.lottieViewContainer.setOnTouchListener(
                DraggableTouchListener(
                    fragmentWidth.toFloat(),
                    fragmentHeight.toFloat()
                ) {
                    // A tap on the floating chest shows a "FLOATING_CHEST" reward ad. User info is
                    // refreshed and ContinueDialog is shown only when the result reports a
                    // published reward. If the fragment is detached, nothing happens.
                    activity?.let { act ->
                        viewModel.dispatch(
                            EarnIntent.ShowRewardAd(act, "FLOATING_CHEST", AdTrigger.EARN_COIN_BOX.value, "") { result, _ ->
                            if (result?.isRewardPublished == true) {
                                // 发放奖励，更新用户信息
                                App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                                ContinueDialog(requireContext(), result.rewardAmount.toString()) { handleContinueEarn() }.show()
                            }
                        })
                    }
                }
            )
            binding.downloadCircleView.setOnTouchListener(
                DraggableTouchListener(
                    fragmentWidth.toFloat(),
                    fragmentHeight.toFloat()
                ) {
                    // A tap on the download circle shows the downloader's dialog. The same view
                    // receives download progress from the task and selection downloads.
                    AppDownloader.showDialog()
                }
            )
        }
        // 各数据块独立订阅，互不阻塞
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow is collected in its own child coroutine, so a flow that never completes
            // does not hold back the others. All of them are cancelled when the view lifecycle
            // ends.
            launch {
                viewModel.dailyTaskFlow.collect { tasks ->
                    dailyTaskAdapter.submitList(tasks.records.orEmpty())
                }
            }
            launch {
                viewModel.limitTimeTaskFlow.collect { tasks ->
                    limitTimeTaskAdapter.submitList(tasks.records.orEmpty())
                }
            }
            launch {
                viewModel.redPacketGroupList.collect { groups ->
                    earnRedPacketListAdapter.submitList(groups)
                }
            }
            launch {
                viewModel.selectionFlow.collect { contents ->
                    selectionContentAdapter.submitList(contents.records.orEmpty())
                }
            }
            // 上次显示的金币数，余额变化时才刷新文本
            var lastCoinBalance = 0
            launch {
                viewModel.coinBalance.collect { balance ->
                    coinBalance = balance
                    val coins = balance.toInt()
                    if (coins != lastCoinBalance) {
                        lastCoinBalance = coins
                        binding.tvCoin.text = coins.toString()
                    }
                }
            }
        }
    }

    private fun initSwipeRefresh() {
        // Pull-to-refresh dispatches Refresh. The indicator colour is set to the platform's light
        // red.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.dispatch(EarnIntent.Refresh)
        }
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light)
    }

    private fun initDailyTaskList() {
        // The view model records the click, then tries to launch an installed app whose package
        // matches the task's prefix. If it opens, daily completion is reported and ContinueDialog
        // shows the reward, flagged as cash when currencyType is "CASH". Otherwise the app is
        // downloaded, with progress on downloadCircleView and a listener bound to this fragment
        // and task.
        dailyTaskAdapter = TaskListAdapter { task, view ->
            viewModel.behaviorAdd(BehaviorTrigger.DAILY_TASK_CARD_CLICK.content)
            val act = activity ?: return@TaskListAdapter
            val isOpen = AppLauncher.launchAppByPackagePrefix(act, task.packageName)
            if(isOpen){
                viewModel.dispatch(EarnIntent.ReportDailyTaskComplete(task.taskId, ""))
                ContinueDialog(requireContext(),
                    task.rewardAmount.toString(),
                    task.currencyType == "CASH"){
                    handleContinueEarn()
                }.show()
            }else{
                AppDownloader.downloadWithDialog(requireActivity(),
                    task.appName ?: "",
                    task.appIcon ?: "",
                    task.productUrl,
                    binding.downloadCircleView,
                    DailyTaskDownloadListener(this, task))
            }
        }
        binding.rvDailyTaskList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dailyTaskAdapter
        }
        binding.rvDailyTaskList.addItemDecoration(DailyTaskItemDecoration())
    }

    /** 限时任务点击：已安装则打开App并上报完成，否则下载 */
    private fun initLimitTimeTaskList() {
        // Works like the daily list, but it records the limited-task behaviour, reports through
        // ReportLimitTaskComplete and downloads with LimitTimeTaskDownloadListener.
        limitTimeTaskAdapter = TaskListAdapter { task, view ->
            viewModel.behaviorAdd(BehaviorTrigger.LIMITED_TASK_CARD_CLICK.content)
            val act = activity ?: return@TaskListAdapter
            val isOpen = AppLauncher.launchAppByPackagePrefix(act, task.packageName)
            if(isOpen){
                viewModel.dispatch(EarnIntent.ReportLimitTaskComplete(task.taskId, ""))
                ContinueDialog(requireContext(),
                    task.rewardAmount.toString(),
                    task.currencyType == "CASH"){
                    handleContinueEarn()
                }.show()
            }else{

                AppDownloader.downloadWithDialog(requireActivity(),
                    task.appName ?: "",
                    task.appIcon ?: "",
                    task.productUrl,
                    binding.downloadCircleView,
                    LimitTimeTaskDownloadListener(this, task))
            }
        }
        binding.rvLimitTimeTaskList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = limitTimeTaskAdapter
        }
        binding.rvLimitTimeTaskList.addItemDecoration(LimitTimeTaskItemDecoration())
    }

    /** 红包组按钮点击 -> 展示激励广告 */
    private fun initRedPacketGroupList() {
        earnRedPacketListAdapter = EarnRedPacketListAdapter { group ->
            val act = activity ?: return@EarnRedPacketListAdapter
            viewModel.behaviorAdd(BehaviorTrigger.RED_PACKET_GOLD_COIN_CLICK.content)
            // Every group button shows the "CONTINUOUS_INCENTIVE_RED_PACKET" ad with the
            // EARN_COIN_REWARD trigger. If the fragment is detached, the tap is ignored.
            viewModel.dispatch(EarnIntent.ShowRewardAd(act,
                "CONTINUOUS_INCENTIVE_RED_PACKET",
                AdTrigger.EARN_COIN_REWARD.value,
                "") { result, _ ->
                    if (result?.isRewardPublished == true) {
                        // 发放奖励，更新用户信息
                        App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                        // After a published reward, the first item in the list is removed with
                        // animation, whichever group was tapped. The ContinueDialog follows.
                        earnRedPacketListAdapter.animateRemoveFirst(binding.rvRedPacketList)
                        ContinueDialog(requireContext(), result.rewardAmount.toString()) { handleContinueEarn() }.show()
                    }
                })
        }
        binding.rvRedPacketList.apply {
            layoutManager = EarnRedPacketLayoutManager(context)
            adapter = earnRedPacketListAdapter
        }
        binding.rvRedPacketList.addItemDecoration(RedPacketItemDecoration())
    }

    private fun initSelectionContentList() {
        selectionContentAdapter = SelectionContentAdapter { product ->
            val act = activity ?: return@SelectionContentAdapter
            // Tries to open the product's app with drainage header info: the "box" source, product
            // type, channel id string, sub-channel and commission flag.
            val isOpen = AppLauncher.openAppFromDrainage(
                act,
                product.packageName,
                HomeAction.SaveDrainageHeaderInfo(
                    "box",
                    product.productType,
                    getString(R.string.sourceChannelId),
                    App.getSubChannel(),
                    product.isCommission
                )
            )
            if(!isOpen){
                // The host must be MainActivity, or this cast throws ClassCastException. The
                // loading dialog is shown before the download starts.
                val mainActivity = (act as MainActivity)
                mainActivity.showLoadingDialog()
                try {
                    AppDownloader.downloadWithDialog(requireActivity(),
                        product.appName ?: "",
                        product.appIcon ?: "",
                        product.productUrl,
                        binding.downloadCircleView,
                        SelectionDownloadListener(act, this, product))
                } catch (e: Exception) {
                    // If starting the download throws, the loading dialog is closed and the
                    // message is logged. The click is not retried.
                    mainActivity.dismissLoadingDialog()
                    Logger.error("downloadApp 失败: ${e.message}")
                }
            }

        }

        // SpanCount = 2
        binding.rvSelectionContentList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = selectionContentAdapter
        }
        binding.rvSelectionContentList.addItemDecoration(SelectionItemDecoration())

        // 滚动到接近底部时加载更多
        var isLoading = false
        // Loads more content when a downward scroll brings the content bottom within 100 px of the
        // viewport bottom. For example, child bottom 3000, view height 1800 and scrollY 1150 leave
        // 50, which triggers the load.
        binding.svHome.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY && !isLoading) {
                val child = binding.svHome.getChildAt(0)
                if (child != null) {
                    val maxScroll = child.bottom - (binding.svHome.height + scrollY)
                    if (maxScroll <= 100) {
                        isLoading = true
                        viewModel.dispatch(EarnIntent.LoadMoreSelectionContent)
                        // isLoading is cleared after 500 ms whether or not the load has finished.
                        // Loads can therefore fire at most once every 500 ms during a scroll.
                        binding.svHome.postDelayed({ isLoading = false }, 500)
                    }
                }
            }
        }
    }

    /**
     * Records the behaviour, then shows an "INCENTIVE_AD_REWARD" ad. Each published reward
     * refreshes user info and opens a ContinueDialog whose continue action calls this method
     * again. The chain goes on as long as rewards are published and the user keeps choosing to
     * continue.
     */
    internal fun handleContinueEarn() {
        val act = activity ?: return
        viewModel.behaviorAdd(BehaviorTrigger.CONTINUE_EARN_CLICK.content)
        viewModel.dispatch(
            EarnIntent.ShowRewardAd(act, "INCENTIVE_AD_REWARD", AdTrigger.EARN_COIN_REWARD.value, "") { result, _ ->
            if (result?.isRewardPublished == true) {
                App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                ContinueDialog(requireContext(), result.rewardAmount.toString()) { handleContinueEarn() }.show()
            }
        })
    }

}
