/*
 * Shows the user's account page: nickname, avatar, member ID, level, coin and cash balances and
 * income figures, with buttons into the withdraw, exchange, record, feedback, settings and
 * piggy-bank flows. When the view is created, the page is first filled from the overview cached in
 * userManager. After that, every user state emitted by App.getUserViewModel2() while the view is
 * STARTED rebinds it. Pull-to-refresh, a successful exchange and piggy-bank changes all ask that
 * shared user view model to update, so new figures arrive through the same collector. bindUserInfo
 * also stores kfUrl, which the customer-service click reads later. MineViewModel is loaded once in
 * initData and refreshed each time the tab is shown.
 */
package com.box.app.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.box.app.App
import com.box.app.R
import com.box.app.common.RedPacketMessageTimer
import com.box.app.constants.BehaviorTrigger
import com.box.app.data.remote.model.MyPageOverviewVO
import com.box.app.databinding.FragmentMineBinding
import com.box.app.manager.UserManager
import com.box.app.ui.common.dialog.ExchangeDialog
import com.box.app.ui.common.dialog.ExchangeFailDialog
import com.box.app.ui.common.dialog.PiggyBankDialogHelper
import com.box.app.ui.common.dialog.PiggyBankTipsDialog
import com.box.app.ui.home.vm.HomeAction
import com.box.app.ui.home.vm.HomeViewModel
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.mine.ExchangeRecordActivity
import com.box.app.ui.mine.FeedBackActivity
import com.box.app.ui.mine.IncomeRecordActivity
import com.box.app.ui.mine.SettingActivity
import com.box.app.ui.mine.WithdrawActivity
import com.box.app.ui.mine.WithdrawRecordActivity
import com.box.app.ui.mine.vm.ExchangeCoinIntent
import com.box.app.ui.mine.vm.MineViewModel
import com.box.app.utils.AppLauncher
import com.box.app.utils.ToastUtil
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import share.ShareUtil
import androidx.core.view.WindowInsetsCompat

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Injected by Hilt, so it can only be used after injection. It supplies the cached overview,
     * the business-school URL and the WeChat group QR URL read by the click handlers.
     */
    @Inject lateinit var userManager: UserManager

    /**
     * Scoped to the host activity, so the piggy-bank double-claim ad request goes to the same
     * HomeViewModel instance the activity uses.
     */
    private val activityHomeViewModel: HomeViewModel by activityViewModels()

    /**
     * Starts empty and is replaced on every bindUserInfo call; the customer-service button opens
     * whatever value it holds at the moment of the tap.
     */
    private var kfUrl = ""
    private var availableCoin = 0L
    private var groupUrl: String = ""

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentMineBinding.inflate(inflater, parent, false)

    override fun getViewModelClass() = MineViewModel::class.java

    override fun initClick() {
        super.initClick()
        binding.withdrawArea.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.WITHDRAW_NOW_CLICK.content)
            requireContext().startActivity(Intent(requireContext(), WithdrawActivity::class.java))
        }

        binding.exchangeArea.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.EXCHANGE_NOW_CLICK.content)
            // Chains the exchange flow. First the guide is fetched, then a tips dialog shows the
            // available coin, the piggy-bank coin (0 when the guide has none) and the estimated
            // cash. Its left button opens the piggy bank and its right button sends
            // ExchangeCoinToCash. On success, a result dialog shows the cash and a user-info
            // update is requested so balances refresh through the collector; an insufficient
            // balance shows the fail dialog instead.
            viewModel.fetchExchangeGuide(
                { guide ->
                    PiggyBankTipsDialog(
                        context = requireContext(),
                        guide.availableCoin.toString(),
                        leftBtnClick = {
                            openPiggyBankEntry()
                        },
                        rightBtnClick = {
                            viewModel
                                .handleIntent(
                                    ExchangeCoinIntent.ExchangeCoinToCash(
                                        successCb = { cash ->
                                            ExchangeDialog(
                                                    requireContext(),
                                                    cash.toString(),
                                                    leftBtnClick = {
                                                        (activity as? MainActivity)?.switchTab(
                                                            "redpacket"
                                                        )
                                                    },
                                                    rightBtnClick = {
                                                        (activity as? MainActivity)?.switchTab(
                                                            "invite"
                                                        )
                                                    },
                                                )
                                                .show()
                                            App.getUserViewModel2().handleIntent(
                                                UserAction.UpdateUserInfo.INSTANCE
                                            )
                                        },
                                        insufficientCb = { showExchangeFailDialog() },
                                    )
                                )
                        },
                        depositedCoin = guide.piggyBankCoinAmount ?: 0L,
                        cashAmount = guide.estimatedCashAmount,
                    ).show()
                },
            )
        }

        binding.ccgSection.setOnClickListener { openPiggyBankEntry() }
        binding.tipsText.setOnClickListener { openPiggyBankEntry() }

        // Copies whatever text idText currently shows, which bindUserInfo sets to the member ID.
        // Nothing happens when the fragment has no activity.
        binding.idText.setOnClickListener { view ->
            val activity = activity
            if (activity != null) {
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("memberId", binding.idText.text.toString()))
                ToastUtil.showLong("会员ID已复制到剪切板")
            }
        }

        binding.incomeDetail.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), IncomeRecordActivity::class.java))
        }
        binding.exchangeDetail.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), ExchangeRecordActivity::class.java))
        }
        binding.withdrawRecord.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), WithdrawRecordActivity::class.java))
        }

        // If no overview has been bound yet, kfUrl still holds its initial value when passed here.
        binding.customerService.setOnClickListener { AppLauncher.openBrowser(requireActivity(), kfUrl) }
        binding.feedback.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), FeedBackActivity::class.java))
        }
        binding.businessCenter.setOnClickListener {
            // Does nothing when there is no cached overview or it has no business-school URL.
            userManager.overview?.businessSchoolUrl?.let {
                AppLauncher.openBrowser(requireActivity(), it)
            }
        }
        binding.settings.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

        // 快捷入口：切换到 earn tab
        binding.taskEarnIcon.setOnClickListener {
            (activity as MainActivity).switchTab("earn")
        }
        // This icon shares the app through ShareUtil rather than switching tabs.
        binding.gameEarnIcon.setOnClickListener {
            ShareUtil.shareApp(requireActivity())
        }
        binding.joinGroupIcon.setOnClickListener {
            (activity as? MainActivity)?.showOfficialAccountDialog(userManager.wechatGroupQrUrl)
        }
    }

    /**
     * Load is sent once here, while onTabShown sends Refresh on each later showing of the tab.
     */
    override fun initData() {
        super.initData()
        viewModel.handleIntent(ExchangeCoinIntent.Load)
    }

    override fun initObserver() {
        super.initObserver()
    }

    /**
     * Only the visible branch touches RedPacketMessageTimer, turning its dialog off. The hidden
     * branch records the close behaviour alone.
     */
    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        if (isVisible) {
            // 我的页可见时关闭红包消息弹窗
            RedPacketMessageTimer.setShowDialogEnabled(false)
            viewModel.behaviorAdd(BehaviorTrigger.MINE_PAGE_INTO.content)
        } else {
            viewModel.behaviorAdd(BehaviorTrigger.MINE_PAGE_CLOSE.content)
        }
    }

    /**
     * Runs on each tab display, so exchange data is re-fetched every time the user returns to this
     * tab.
     */
    override fun onTabShown() {
        super.onTabShown()
        viewModel.handleIntent(ExchangeCoinIntent.Refresh)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the header a top padding equal to the system-bar top inset so content sits below
        // the status bar. Left, right and bottom padding stay unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.body) { _, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.header.setPadding(
                binding.header.paddingLeft,
                systemBarInsets.top,
                binding.header.paddingRight,
                binding.header.paddingBottom,
            )
            // Return the insets so they continue to be dispatched to children
            insets
        }

        // Only the bottom padding follows the system-bar inset, used in pixels as given. The
        // existing left, top and right padding are kept as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { view, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                systemBarInsets.bottom,
            )
            // Return the insets so they continue to be dispatched to children
            insets
        }
        // The refresh listener and the cached overview are set up before the collector starts, so
        // the page shows cached figures at once and is then overwritten by live state.
        initSwipeRefresh()
        initUserInfo()

        // 订阅用户信息变化，以实现实时收益更新
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle: collection stops below STARTED and restarts on return,
            // so the binding is never touched after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    App.getUserViewModel2().uiState.collect { userState ->
                        userState.userInfo?.let { bindUserInfo(it) }
                        // Runs for every emission, including ones with null userInfo, so a
                        // pull-to-refresh spinner always stops once the shared state emits.
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun initSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // The result is not handled here; it arrives through the uiState collector set up in
            // onViewCreated, which also clears the spinner.
            App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
        }
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light)
    }

    @SuppressLint("SetTextI18n")
    private fun initUserInfo() {
        // 用 UserManager 中已有的概览数据填充界面
        userManager.overview?.let { vo ->
            bindUserInfo(vo)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindUserInfo(vo: MyPageOverviewVO) {
        // A blank or whitespace-only nickname shows the placeholder text instead.
        binding.nickText.text = vo.nickname.ifBlank { "昵称" }
        Glide.with(this)
            .load(vo.avatar)
            .circleCrop()
            .placeholder(R.mipmap.bg_avatar)
            .into(binding.avatar)
        binding.cashText.text = vo.availableCash.toString()
        binding.coinText.text = vo.coinBalance.toString()
        binding.idText.text = vo.memberId
        availableCoin = vo.availableCoin
        kfUrl = vo.customerService?.serviceUrl ?: ""
        // Lv0 and Lv1 share the first icon, and any other unlisted level string also falls back to
        // it.
        when (vo.level) {
            "Lv0",
            "Lv1" -> binding.levelIcon.setImageResource(R.mipmap.ic_lv_1)
            "Lv2" -> binding.levelIcon.setImageResource(R.mipmap.ic_lv_2)
            "Lv3" -> binding.levelIcon.setImageResource(R.mipmap.ic_lv_3)
            "Lv4" -> binding.levelIcon.setImageResource(R.mipmap.ic_lv_4)
            else -> binding.levelIcon.setImageResource(R.mipmap.ic_lv_1)
        }
        // The rate is a fraction scaled to a percent and truncated by toInt, e.g. 0.25 gives
        // "+25%" and 0.125 gives 12.5, shown as "+12%".
        binding.syText.text = "金币收益+${(vo.levelCoinRewardBonusRate * 100).toInt()}%"
        binding.totalCashText.text = vo.cumulativeIncome.toString()
        binding.todayCashText.text = vo.todayCashIncome.toString()
        binding.todayCoinText.text = vo.todayCoinIncome.toString()
    }

    /**
     * 打开储蓄罐入口；翻倍领取的激励视频交给 HomeViewModel 处理，刷新时更新用户信息。
     */
    private fun openPiggyBankEntry() {
        // PiggyBankDialogHelper receives two callbacks. The double-claim launcher forwards the
        // order ID, used as both taskId and orderId, to the activity-scoped HomeViewModel to play
        // a reward ad and passes onResult through. refreshAfterChange requests a user-info update
        // so the page rebinds via the collector.
        PiggyBankDialogHelper.showPiggyBankDialog(
            context = requireContext(),
            viewModel = this.viewModel,
            doubleClaimLauncher = { orderId, onResult ->
                val activity = activity
                if (activity != null) {
                    activityHomeViewModel.handleIntent(
                        HomeAction.ShowRewardAdForDoubleClaim(
                            activity = activity,
                            sourceType = "PIGGY_BANK_DOUBLE",
                            triggerPoint = "PIGGY_BANK_DOUBLE_CLAIM",
                            taskId = orderId,
                            orderId = orderId,
                            onDoubleClaimResult = onResult,
                        )
                    )
                } else {
                    // When the fragment is detached there is no activity to show an ad, so the
                    // caller is answered with null instead of waiting for a result.
                    onResult(null)
                }
            },
            refreshAfterChange = {
                // 刷新用户信息
                App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
            },
        )
    }

    /** 显示兑换失败弹窗的通用方法 */
    private fun showExchangeFailDialog() {
        // Both buttons switch tabs only when the host is a MainActivity; otherwise the dialog just
        // closes the click without navigation.
        val context = requireContext()
        ExchangeFailDialog(
                context,
                leftBtnClick = {
                    // 跳转到红包页面
                    (activity as? MainActivity)?.switchTab("redpacket")
                },
                rightBtnClick = {
                    // 跳转到邀请页面
                    (activity as? MainActivity)?.switchTab("invite")
                },
            )
            .show()
    }
}
