/*
 * Drives the home tab: it binds the layout and wires every entry button and floating widget to
 * navigation, to dialogs or to HomeAction intents on the activity-scoped HomeViewModel. It also
 * runs three animations that it manages itself: the looping banner pager, the scrolling message
 * marquee and an activity countdown. onViewCreated swaps in the shared view model before calling
 * the init helpers, then restarts startHomeJobs each time the view reaches STARTED. The nullable
 * show* flags and riskControlled are written from outside this class and only take effect when
 * applyHomeSectionVisibility combines them with the guide-mask state held in InterstitialState.
 * Task clicks, the floating chest and the dialogs all lead to ReportTaskComplete or ShowRewardAd,
 * and any published reward opens a ContinueDialog that loops back into handleContinueEarn.
 */
package com.box.app.ui.home.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.box.app.App
import com.box.app.R
import com.box.app.ad.AdTrigger
import com.box.app.base.BaseActivity
import com.box.app.common.DraggableTouchListener
import com.box.app.common.InterstitialState
import com.box.app.common.RedPacketMessageTimer
import com.box.app.constants.BehaviorTrigger
import com.box.app.data.local.AppDataStore
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.data.remote.model.HomeBannerData
import com.box.app.data.remote.model.HomeTaskItemVO
import com.box.app.data.remote.model.PiggyBankStatusVO
import com.box.app.databinding.FragmentHomeBinding
import com.box.app.manager.UserManager
import com.box.app.ui.common.adapter.TaskListAdapter
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.EndGuideDialog
import com.box.app.ui.common.dialog.ExchangeDialog
import com.box.app.ui.common.dialog.ExchangeFailDialog
import com.box.app.ui.common.dialog.FirstGuideDialog
import com.box.app.ui.common.dialog.PiggyBankDialogHelper
import com.box.app.ui.common.dialog.PiggyBankTipsDialog
import com.box.app.ui.common.dialog.RiskControlGuideHelper
import com.box.app.ui.home.activity.HomeSearchActivity
import com.box.app.ui.home.activity.NewPeopleWelfareActivity
import com.box.app.ui.home.adapter.DrainageProductAdapter
import com.box.app.ui.home.adapter.TaskZoneAdapter
import com.box.app.ui.home.vm.HomeAction
import com.box.app.ui.home.vm.HomeViewModel
import com.box.app.ui.home.vm.TabType
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.mine.WithdrawActivity
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

import dagger.hilt.android.AndroidEntryPoint

import app.download.AppDownloader

import share.ShareUtil

import java.io.File
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt fills the two injected fields when the fragment attaches, so they are ready before
 * initUserInfo reads userManager during onViewCreated.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeViewModel>() {

    @Inject
    lateinit var userManager: UserManager
    
    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * Log tag used by every Logger call in the fragment itself; the nested banner adapter passes
     * its own literal instead.
     */
    internal val TAG = "HomeFragment"
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance;
     * onViewCreated copies it into viewModel, which makes both names refer to the same object.
     */
    internal val activityHomeViewModel: HomeViewModel by activityViewModels()
    /**
     * Only logged when the exchange area is tapped; the exchange dialog takes its coin figure from
     * the fetched guide instead.
     */
    internal var availableCoin: Float = 0f
    private lateinit var highValueTaskAdapter: TaskListAdapter
    private lateinit var drainageProductAdapter: DrainageProductAdapter

    /**
     * Handle of the current auto-advance coroutine, kept so initBanner and resetAutoScroll can
     * cancel it before a new one is launched.
     */
    private var bannerAutoScrollJob: Job? = null

    internal lateinit var taskZoneAdapter: TaskZoneAdapter
    /**
     * Cancelled and replaced on each startCountdown call, so an earlier timer stops writing to the
     * same text views.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Infinite translation animator of the marquee track; rebuildMarquee cancels it before
     * refilling the track, and onDestroyView cancels it together with the view.
     */
    private var marqueeAnimator: ObjectAnimator? = null
    internal var bannerUrls: List<HomeBannerData> = emptyList()
    internal var redPacketSendTimes: List<String> = emptyList()
    /**
     * Fraction of the banner image width that the two device-exception icons share; with a 1080 px
     * wide image they span about 1037 px together.
     */
    private val deviceExceptionIconWidthRatio = 0.96f
    /**
     * Read by the ivKf listener at tap time, so a value assigned after setup is used without
     * rebinding the listener.
     */
    internal var kfUrl = ""
    /** 首页区块开关：null 表示后端尚未下发。 */
    internal var showDeviceAbnormalBanner: Boolean? = null
    /**
     * Null is treated like true here: applyHomeSectionVisibility hides the task bar only on an
     * explicit false or under risk control.
     */
    internal var showPlatformTaskBar: Boolean? = null
    /**
     * Same null-as-visible rule as the task bar, but the floating chest also hides while the
     * newbie guide mask is shown.
     */
    internal var showFloatingTreasure: Boolean? = null
    /**
     * Null and true both keep the egg entry visible; only false hides it, alongside the
     * risk-control and guide checks.
     */
    internal var showSmashEgg: Boolean? = null
    /**
     * When true, it forces the device-exception banner on and hides the task bar, the floating
     * chest and the egg entry, whatever the backend flags say.
     */
    internal var riskControlled: Boolean = false
    /**
     * Starts false, so the welfare entry shows the activity-ended toast until outside code sets it
     * to true.
     */
    internal var showNewUserWelfare: Boolean = false

    /**
     * Texts of the marquee. initMarqueeView seeds the list and addMarqueeMsg appends to it, and
     * each change triggers a full rebuild of the track.
     */
    private val marqueeMessages = mutableListOf<String>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initClick() {
        super.initClick()

        // Exchange flow: fetch the exchange guide, show its figures in a tips dialog, and let the
        // user either open the piggy bank or convert coins to cash.
        binding.llExchangeArea.setOnClickListener {
            Logger.d(TAG, "availableCoin: ${availableCoin}")
            // The tips dialog appears only from onSuccess. Its right button sends
            // ExchangeCoinToCash, which either returns a cash result (opening ExchangeDialog and
            // refreshing user info) or reports an insufficient balance (opening the fail dialog).
            // A missing piggyBankCoinAmount is passed as 0.
            viewModel.fetchExchangeGuide(
                onSuccess = { guide ->
                    PiggyBankTipsDialog(
                        requireContext(),
                        guide.availableCoin.toString(),
                        leftBtnClick = { openPiggyBankEntry() },
                        rightBtnClick = {
                            viewModel.handleIntent(
                                HomeAction.ExchangeCoinToCash(
                                    successCb = { cashResp ->
                                        ExchangeDialog(
                                            requireContext(),
                                            cashResp.toString(),
                                            leftBtnClick = {
                                                (activity as? MainActivity)?.switchTab("redpacket")
                                            },
                                            rightBtnClick = {
                                                (activity as? MainActivity)?.switchTab("invite")
                                            }
                                        ).show()
                                        App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                                    },
                                    insufficientCb = { showExchangeFailDialog() }
                                )
                            )
                        },
                        depositedCoin = guide.piggyBankCoinAmount ?: 0L,
                        cashAmount = guide.estimatedCashAmount
                    ).show()
                }
            )
        }

        // 提现按钮：跳转至提现页
        binding.llWithdraw.setOnClickListener {
            startActivity(Intent(requireContext(), WithdrawActivity::class.java))
        }
        // 在线客服：打开后端返回的客服地址
        binding.ivKf.setOnClickListener {
            AppLauncher.openBrowser(
                requireActivity(),
                kfUrl
            )
        }
        // 官方群：由宿主（BaseActivity）统一弹窗展示入群信息
        binding.joinGroup.setOnClickListener {
            (activity as? BaseActivity<*, *>)?.showWechatGroupDialog()
        }
        // Copies the member ID exactly as displayed in tvId, under the clip label memberId, then
        // confirms with a long toast; it does nothing once the fragment has no activity.
        binding.tvId.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("memberId", binding.tvId.text.toString())
            clipboard.setPrimaryClip(clip)
            ToastUtil.showLong("会员ID已复制到剪切板")
        }
        // The new-user welfare entry is gated by showNewUserWelfare; while that flag is false, a
        // tap only shows a toast.
        binding.xrflGroup.setOnClickListener {
            if (!showNewUserWelfare) {
                ToastUtil.showShort("新人福利活动已结束，即将上线更多活动！")
                return@setOnClickListener
            }
            val activity = activity ?: return@setOnClickListener
            activity.startActivity(Intent(activity, NewPeopleWelfareActivity::class.java))
        }
        // The piggy icon and its surrounding group both open the same piggy-bank dialog.
        binding.ivCqg.setOnClickListener { openPiggyBankEntry() }
        binding.cqgGroup.setOnClickListener { openPiggyBankEntry() }
        // Share entry; skipped when the fragment is no longer attached to an activity.
        binding.yxzGroup.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            ShareUtil.share(activity)
        }
        // Both official-account entries log a behavior event first and then open the same
        // MainActivity dialog. They differ only in which QR URL from the current home state they
        // pass.
        binding.swhzGroup.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.OFFICIAL_ACCOUNT_ICON_CLICK.content)
            (activity as MainActivity).showOfficialAccountDialog(viewModel.getHomeState().officialQrUrl)
        }
        binding.tzzmGroup.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.CAPTAIN_RECRUIT_ICON_CLICK.content)
            (activity as MainActivity).showOfficialAccountDialog(
                viewModel.getHomeState().recruitmentQrUrl
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 顶部留出状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBody) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // systemBars covers both the status and the navigation bars. Only its top inset is
            // applied here; the bottom inset goes to svHome below, so content clears both bars
            // without doubled padding.
            v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
            // The insets are returned unconsumed so child views still receive them.
            insets
        }
        // 底部按系统栏高度留白
        ViewCompat.setOnApplyWindowInsetsListener(binding.svHome) { v, insets ->
            val navBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navBars.bottom)
            insets
        }
        // Assigned before any init helper or collector runs, so every handler that reads viewModel
        // targets the activity-scoped instance that initData sends Load to.
        viewModel = activityHomeViewModel

        initRefreshLayout()
        initUserInfo()
        initTaskListContainer()
        initTaskZoneList()
        initTaskListLoadMore()
        initFloatingView()
        initPiggyGif()
        initMarqueeView()
        // The search box acts as a button that opens HomeSearchActivity.
        binding.etSearch.setOnClickListener {
            val context = requireActivity()
            context.startActivity(Intent(context, HomeSearchActivity::class.java))
        }

        // 悬浮式应用下载入口，点击打开下载弹窗
        binding.root.post {
            // Posted so the root has been measured. The drag bounds are the root width and the
            // root height minus 100 px, and the trailing lambda is the listener's click action.
            binding.downloadCircleView.setOnTouchListener(DraggableTouchListener(binding.root.width.toFloat(), (binding.root.height - 100).toFloat()) {
                AppDownloader.showDialog()
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels startHomeJobs when the view drops below STARTED and
            // relaunches it on each return, so that work runs only while the home view is at least
            // started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                startHomeJobs(this@HomeFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    override fun initData() {
        super.initData()
        // Sends the initial Load to the activity-scoped model directly, so this call does not
        // depend on onViewCreated having replaced viewModel.
        activityHomeViewModel.handleIntent(HomeAction.Load)
    }

    override fun initObserver() {
        super.initObserver()
    }

    /**
     * 初始化下拉刷新控件
     */
    private fun initRefreshLayout() {
        binding.srlRefresh.setColorSchemeColors(0xFE6637)
        // Each pull sends Refresh to the view model and records the HOME_PAGE_REFRESH behavior
        // event.
        binding.srlRefresh.setOnRefreshListener {
            viewModel.handleIntent(HomeAction.Refresh)
            viewModel.behaviorAdd(BehaviorTrigger.HOME_PAGE_REFRESH.content)
        }
    }

    private fun initUserInfo() {
        // Passing null skips the active-order branch, so no piggy-bank figures are computed at
        // startup.
        refreshPiggyBankHint(null)
        // Lv0, Lv1 and any unrecognized level all show the lv_1 icon; only Lv2 to Lv4 have icons
        // of their own.
        val levelIcon = when (userManager.level) {
            "Lv0" -> R.mipmap.ic_lv_1
            "Lv1" -> R.mipmap.ic_lv_1
            "Lv2" -> R.mipmap.ic_lv_2
            "Lv3" -> R.mipmap.ic_lv_3
            "Lv4" -> R.mipmap.ic_lv_4
            else -> R.mipmap.ic_lv_1
        }
        binding.ivLevel.setImageResource(levelIcon)
        // The bonus percent is shown as given; a value of 15 becomes 金币收益+15%.
        binding.tvSy.text = "金币收益+${userManager.levelCoinRewardBonusPercent}%"
    }

    /** 任务列表容器只添加一次 */
    private fun initTaskListContainer() {
        // After recreation, the child fragment manager restores the old fragment into this
        // container, and this check keeps a second one from being added.
        if (childFragmentManager.findFragmentById(binding.flTaskListContainer.id) != null) return
        // commitNow attaches the child synchronously, so it exists before the rest of
        // onViewCreated continues.
        childFragmentManager.beginTransaction()
            .replace(binding.flTaskListContainer.id, TaskListContainerFragment.newInstance())
            .commitNow()
    }

    private fun initHighValueTaskList() {
        // High-value task click: if the task's app is already installed, the task is reported
        // complete at once and a continue-earning dialog shows the reward. Otherwise the app is
        // downloaded, and the same happens when the download completes.
        highValueTaskAdapter = TaskListAdapter { task, btnView ->
            viewModel.behaviorAdd(BehaviorTrigger.HIGH_VALUE_TASK_CARD_CLICK.content)
            val activity = activity ?: return@TaskListAdapter
            if (AppLauncher.isAppInstalled(activity, task.packageName)) {
                viewModel.handleIntent(HomeAction.ReportTaskComplete(task.taskId, ""))
                ContinueDialog(
                    requireContext(),
                    task.rewardAmount.toString(),
                    isCash = task.currencyType == "CASH",
                    continueBtnClick = { handleContinueEarn() }
                ).show()
            } else {
                // Errors thrown while setting up the download are caught and logged, so they do
                // not propagate out of the click handler.
                try {
                    AppDownloader.downloadWithDialog(
                        requireActivity(),
                        task.appName ?: "",
                        task.appIcon ?: "",
                        task.productUrl,
                        binding.downloadCircleView,
                        highValueTaskDownloadCallback(task)
                    )
                } catch (e: Exception) {
                    Logger.e("downloadApp 失败: " + e.message)
                }
            }
        }
    }

    /** 高价值任务下载完成后上报任务完成并弹出续赚弹窗 */
    private fun highValueTaskDownloadCallback(task: BoxTaskConfigVO) = object : AppDownloader.DownloadCallback {
        // Only completion acts here. Cancel, error, progress and start are empty, so a failed or
        // cancelled download neither reports the task nor shows a dialog.
        override fun onCancel() {}

        override fun onCompleted(file: File) {
            viewModel.handleIntent(HomeAction.ReportTaskComplete(task.taskId, ""))
            // isCash is true only when currencyType equals CASH; any other value passes false.
            ContinueDialog(
                requireContext(),
                task.rewardAmount.toString(),
                isCash = task.currencyType == "CASH",
                continueBtnClick = { handleContinueEarn() }
            ).show()
        }

        override fun onError(throwable: Throwable) {}

        override fun onProgress(progress: Float, downloadedSize: Long) {}

        override fun onStart() {}
    }

    private fun initTaskZoneList() {
        // Routes each task-zone click by taskType. TRY_PLAY and ACTIVATE share the
        // install-or-download path, WITHDRAW opens the withdraw page, WATCH_VIDEO plays a reward
        // ad and BROWSE opens a page. Unknown types are ignored.
        taskZoneAdapter = TaskZoneAdapter { item, _ ->
            Logger.d(TAG, "taskZone item clicked: ${item.taskName}, action=${item.actionCode}, url=${item.jumpUrl}")
            when (item.taskType) {
                "TRY_PLAY" -> handleSignIn(item)
                "ACTIVATE" -> handleSignIn(item)
                "WITHDRAW" -> {
                    val context = requireActivity()
                    context.startActivity(Intent(context, WithdrawActivity::class.java))
                }
                "WATCH_VIDEO" -> {
                    // The ad's result callback reports the task complete and offers
                    // continue-earning only when a reward object comes back with isRewardPublished
                    // set; otherwise nothing follows.
                    activity?.let { act ->
                        viewModel.handleIntent(
                            HomeAction.ShowRewardAd(
                                activity = act,
                                sourceType = "WATCH_VIDEO_TASK",
                                triggerPoint = AdTrigger.HOME_TASK_ZONE.value,
                                taskId = item.taskId,
                                resultCb = { vo, _ ->
                                    if (vo != null && vo.isRewardPublished) {
                                        viewModel.handleIntent(HomeAction.ReportTaskComplete(item.taskId, ""))
                                        ContinueDialog(
                                            requireContext(),
                                            vo.rewardAmount.toString(),
                                            continueBtnClick = { handleContinueEarn() }
                                        ).show()
                                    }
                                }
                            )
                        )
                    }
                }
                "BROWSE" -> {
                    // Any jumpUrl that does not start with an http or https scheme is treated as
                    // an in-app route name.
                    if (!item.jumpUrl.startsWith("https://") && !item.jumpUrl.startsWith("http://")) {
                        // 应用内页面
                        when (item.jumpUrl) {
                            "app:red_packet" -> {
                                // Red-packet browse tasks need the default group; without one, the
                                // user only gets a toast.
                                val defaultGroup = App.getDefaultGroup()
                                if (defaultGroup == null) {
                                    toast("红包群不存在")
                                } else {
                                    activity?.let { act ->
                                        RedPacketGroupDetailActivity.startWithBrowseTask(
                                            act,
                                            defaultGroup.groupId,
                                            defaultGroup.groupName,
                                            item.taskId,
                                            item.browseDurationSeconds
                                        )
                                    }
                                }
                            }
                            "app:eggs" -> {
                                // The browse task ID and duration are stored in GoldEggsFragment's
                                // static fields before switching to the invite tab; unknown in-app
                                // routes take the same path.
                                GoldEggsFragment.pendingBrowseTaskId = item.taskId
                                GoldEggsFragment.pendingBrowseDurationSeconds = item.browseDurationSeconds
                                (activity as? MainActivity)?.switchTab("invite")
                            }
                            "app:new_people_welfare" -> {
                                activity?.let { act ->
                                    val extras = arrayOf(
                                        "extra_browse_task_id" to item.taskId,
                                        "extra_browse_duration_seconds" to item.browseDurationSeconds
                                    )
                                    val intent = Intent(act, NewPeopleWelfareActivity::class.java)
                                    // Each pair's value is matched against its runtime type to
                                    // pick the putExtra overload; a null value matches none of the
                                    // branches and is not written.
                                    for ((key, value) in extras) {
                                        when (value) {
                                            is String -> intent.putExtra(key, value)
                                            is Int -> intent.putExtra(key, value)
                                            is Long -> intent.putExtra(key, value)
                                            is Boolean -> intent.putExtra(key, value)
                                            is Float -> intent.putExtra(key, value)
                                            is Double -> intent.putExtra(key, value)
                                            is Bundle -> intent.putExtra(key, value as Bundle)
                                            is Serializable -> intent.putExtra(key, value)
                                        }
                                    }
                                    act.startActivity(intent)
                                }
                            }
                            else -> {
                                GoldEggsFragment.pendingBrowseTaskId = item.taskId
                                GoldEggsFragment.pendingBrowseDurationSeconds = item.browseDurationSeconds
                                (activity as? MainActivity)?.switchTab("invite")
                            }
                        }
                    } else {
                        // External pages are reported complete right after the browser opens,
                        // without waiting for browseDurationSeconds.
                        AppLauncher.openBrowser(requireActivity(), item.jumpUrl)
                        viewModel.handleIntent(HomeAction.ReportTaskComplete(item.taskId, ""))
                    }
                }
                else -> {}
            }
        }
        binding.taskZoneList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskZoneAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds an 8 dp gap below each item, converted with the screen density; at
                    // density 3.0 that is 24 px.
                    outRect.bottom = (8 * this@apply.resources.displayMetrics.density).toInt()
                }
            })
        }
    }

    /** 试玩/激活任务：已安装直接上报完成，未安装先下载 */
    private fun handleSignIn(item: HomeTaskItemVO) {
        // Same flow as the high-value adapter, except that the download URL comes from jumpUrl and
        // the currency from rewardCurrency.
        val activity = activity ?: return
        if (AppLauncher.isAppInstalled(activity, item.packageName)) {
            viewModel.handleIntent(HomeAction.ReportTaskComplete(item.taskId, ""))
            ContinueDialog(
                requireContext(),
                item.rewardAmount.toString(),
                isCash = item.rewardCurrency == "CASH",
                continueBtnClick = { handleContinueEarn() }
            ).show()
        } else {
            try {
                AppDownloader.downloadWithDialog(
                    requireActivity(),
                    item.appName ?: "",
                    item.appIcon ?: "",
                    item.jumpUrl,
                    binding.downloadCircleView,
                    object : AppDownloader.DownloadCallback {
                        // As with high-value tasks, only onCompleted reports the task and shows a
                        // dialog.
                        override fun onCancel() {}

                        override fun onCompleted(file: File) {
                            viewModel.handleIntent(HomeAction.ReportTaskComplete(item.taskId, ""))
                            ContinueDialog(
                                requireContext(),
                                item.rewardAmount.toString(),
                                isCash = item.rewardCurrency == "CASH",
                                continueBtnClick = { handleContinueEarn() }
                            ).show()
                        }

                        override fun onError(throwable: Throwable) {}

                        override fun onProgress(progress: Float, downloadedSize: Long) {}

                        override fun onStart() {}
                    }
                )
            } catch (e: Exception) {
                Logger.e("downloadApp 失败: " + e.message)
            }
        }
    }

    /** 继续赚：播放激励视频，领取成功后再次弹出续赚弹窗 */
    internal fun handleContinueEarn() {
        // Each successful ad opens a new ContinueDialog whose button calls this method again, so
        // the user can chain ads one dialog at a time. A null result or an unpublished reward ends
        // the chain.
        val activity = activity ?: return
        viewModel.behaviorAdd(BehaviorTrigger.CONTINUE_EARN_CLICK.content)
        viewModel.handleIntent(
            HomeAction.ShowRewardAd(
                activity = activity,
                sourceType = "INCENTIVE_AD_REWARD",
                triggerPoint = AdTrigger.EARN_COIN_REWARD.value,
                taskId = "",
                resultCb = { vo, _ ->
                    if (vo != null && vo.isRewardPublished) {
                        // Requests a user-info refresh so the shown balance picks up the new
                        // reward.
                        App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                        ContinueDialog(
                            requireContext(),
                            vo.rewardAmount.toString(),
                            continueBtnClick = { handleContinueEarn() }
                        ).show()
                    }
                }
            )
        )
    }

    /** 滚动到底部附近时按当前 Tab 加载更多 */
    private fun initTaskListLoadMore() {
        // Captured by the listener closure; it blocks repeated triggers while the user keeps
        // scrolling near the bottom.
        var isLoading = false
        // Only downward scrolls are checked, because scrollY grows when scrolling toward the end.
        binding.svHome.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY && !isLoading) {
                val child = binding.svHome.getChildAt(0) ?: return@OnScrollChangeListener
                val height = binding.svHome.height
                // Triggers when the visible bottom is within 100 px of the content end. For
                // example, a content bottom of 5000 with a 2000 px viewport and scrollY 2950
                // leaves 50, which loads more.
                if (child.bottom - (height + scrollY) <= 100) {
                    isLoading = true
                    Logger.d(TAG, "首页触底，触发加载更多（tab=${viewModel.getTabState().value}）")
                    // The current tab value decides which list the view model extends.
                    when (viewModel.getTabState().value) {
                        TabType.XSW_TASK -> viewModel.loadMoreXswTaskList()
                        TabType.CPL_GAME -> viewModel.loadMoreGameList()
                    }
                    // The guard clears after a fixed 500 ms rather than when loading finishes.
                    binding.svHome.postDelayed({ isLoading = false }, 500L)
                }
            }
        })
    }

    private fun initMarqueeView() {
        // Seeds the marquee with a fixed list of sample texts before the first build.
        marqueeMessages.addAll(listOf(
            "小*雨赚了236金币",
            "阿泽完成浏览任务，获得188金币",
            "乐*儿成功提现8.50 元",
            "大强赚了412金币",
            "庆哥完成截图悬赏任务，获得1.2元",
            "晓*峰砸银蛋，获得275金币",
            "朵朵成功提现12.20元",
            "浩*宇赚了169 金币",
            "辰*辰成功提现5.30 元",
            "浩*杰完成休闲游戏试玩，获得316金币",
            "阿琳赚了528 金币",
            "小凯成功提现15.80元",
            "静*静赚了207金币",
            "沐*阳完成游戏冲级试玩，获得9.55元",
            "俊熙砸金蛋，获得461金币",
            "文*文成功提现3.60 元",
            "梦琪赚了331金币",
            "阿瑶成功提现9.70元",
            "子*墨赚了145金币",
            "雨桐完成互助悬赏任务，获得2.8元",
            "小远完成注册悬赏任务，获得1.72元"
        ))
        rebuildMarquee()
    }

    // --- 跑马灯相关 ---

    private fun rebuildMarquee() {
        // Each build starts from an empty track with no running animator, so repeated calls start
        // over instead of adding onto an earlier build.
        val track = binding.marqueeTrack
        track.removeAllViews()
        marqueeAnimator?.cancel()
        marqueeAnimator = null
        // With no messages, the track stays empty and no animator runs.
        if (marqueeMessages.isEmpty()) return

        // 先用原始数据填充一遍，测量实际宽度
        for (msg in marqueeMessages) {
            // A single copy is added first, so the track's measured width equals one full set of
            // pills.
            track.addView(createMarqueePill(msg))
        }

        // 延迟到下一帧，等 layout 完成拿到真实宽度
        track.post {
            // A zero width means layout has not produced a size yet; the build then stops without
            // starting an animation.
            val containerWidth = binding.marqueeContainer.width
            if (containerWidth <= 0) return@post

            val contentWidth = track.width
            if (contentWidth <= 0) return@post

            // 至少填满容器 2 倍，确保动画中途不会出现空白
            val minRepeat = maxOf(2, containerWidth / contentWidth + 1)
            // Worked example: a 1080 px container and a 3000 px set give 1080 / 3000 + 1 = 1,
            // raised to 2 copies, while a 500 px set gives 3 copies. Since the track already holds
            // one copy, minRepeat - 1 more copies are appended.
            val currentCount = track.childCount
            val target = marqueeMessages.size * minRepeat

            if (currentCount < target) {
                // 再多填几份
                val additional = (minRepeat - 1)
                for (i in 0 until additional) {
                    for (msg in marqueeMessages) {
                        track.addView(createMarqueePill(msg))
                    }
                }
            }

            // 按单份内容宽度启动循环动画
            track.post {
                // Posted again so the extra pills are laid out first. The distance stays one set
                // wide, so after scrolling exactly one set the next copy sits where the first one
                // began, and the restart is not visible.
                startMarquee(contentWidth)
            }
        }
    }

    private fun createMarqueePill(text: String): TextView {
        // Each pill is a wrap-content TextView with 12 dp horizontal padding, 6 dp vertical
        // padding and an 8 dp end margin; the margin counts toward the measured set width.
        return TextView(requireContext()).apply {
            this.text = text
            setTextColor(Color.parseColor("#704E28"))
            textSize = 12f
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundResource(R.drawable.bg_marquee_item)
            val hPad = dpToPx(12)
            val vPad = dpToPx(6)
            setPadding(hPad, vPad, hPad, vPad)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = dpToPx(8)
            }
        }
    }

    private fun startMarquee(contentWidth: Int) {
        // The duration is 10 ms per pixel, which is 100 px per second; a 3000 px set takes 30 s.
        // Sets narrower than 300 px are clamped to 3 s, so they move more slowly.
        val singleSetWidth = contentWidth
        // 时长与宽度成正比，最少 3 秒
        val duration = (singleSetWidth * 10L).coerceAtLeast(3000L)

        // Animates translationX of the whole track from 0 to minus one set width, restarting from
        // 0 forever with linear timing for a constant speed.
        val animator = ObjectAnimator.ofFloat(
            binding.marqueeTrack,
            View.TRANSLATION_X,
            0f,
            -singleSetWidth.toFloat()
        ).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        animator.start()
        marqueeAnimator = animator
    }

    /**
     * Truncates rather than rounds: 12 dp at density 2.75 gives 33 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /** 供外部追加跑马灯消息 */
    fun addMarqueeMsg(msg: String) {
        // Appends the message and rebuilds from scratch; the view must exist, because
        // rebuildMarquee reads the binding.
        marqueeMessages.add(msg)
        rebuildMarquee()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFloatingView() {

        // Loaded through Glide, whose request is tied to this fragment's lifecycle.
        Glide.with(this).load(R.mipmap.ic_gold_egg).into(binding.eggsActivity)

        // 异常设备横幅点击：弹出风险控制提示弹窗
        binding.llDeviceException.setOnClickListener {
            RiskControlGuideHelper.showDeviceExceptionGuide(requireContext(), true)
        }

        // Posted so the root width and height are known. Both floating entries share the same
        // bounds: the root width and the root height minus 100 px.
        binding.root.post {
            val maxX = binding.root.width.toFloat()
            val maxY = (binding.root.height - 100).toFloat()
            // 砸金蛋悬浮窗：点击切换到金蛋页
            binding.eggsActivity.setOnTouchListener(DraggableTouchListener(maxX, maxY) {
                (activity as? MainActivity)?.switchTab("invite")
            })
            // 宝箱悬浮窗：点击播放激励视频
            binding.lottieViewContainer.setOnTouchListener(DraggableTouchListener(maxX, maxY) {
                // The chest plays a reward ad tagged FLOATING_CHEST. A published reward refreshes
                // user info and opens a ContinueDialog that chains into handleContinueEarn.
                activity?.let { act ->
                    viewModel.handleIntent(
                        HomeAction.ShowRewardAd(
                            activity = act,
                            sourceType = "FLOATING_CHEST",
                            triggerPoint = AdTrigger.EARN_COIN_BOX.value,
                            taskId = "",
                            resultCb = { vo, _ ->
                                if (vo != null && vo.isRewardPublished) {
                                    App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                                    ContinueDialog(
                                        requireContext(),
                                        vo.rewardAmount.toString(),
                                        continueBtnClick = {
                                            handleContinueEarn()
                                        }
                                    ).show()
                                }
                            }
                        )
                    )
                }
            })
        }
    }

    private fun initPiggyGif() {}

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        // Red-packet message dialogs are enabled only while the home tab is visible, and each
        // visibility change also logs an enter or leave behavior event.
        if (isVisible) {
            viewModel.behaviorAdd(BehaviorTrigger.HOME_PAGE_INTO.content)
            RedPacketMessageTimer.setShowDialogEnabled(true)
        } else {
            viewModel.behaviorAdd(BehaviorTrigger.HOME_PAGE_CLOSE.content)
            RedPacketMessageTimer.setShowDialogEnabled(false)
        }
    }

    override fun onTabShown() {
        super.onTabShown()
        // Each time the tab is shown again, the home data is reloaded through Refresh.
        viewModel.handleIntent(HomeAction.Refresh)
    }

    fun scrollToTop() {
        // Guards calls that arrive after the view is destroyed, when the binding can no longer be
        // used.
        if (view == null) return
        binding.svHome.smoothScrollTo(0, 0)
    }

    /**
     * Banner pager adapter that presents a short list as an endless strip: it reports a huge item
     * count and folds each position back onto the list with a modulo.
     */
    class BannerAdapter(
        val urls: List<HomeBannerData>,
        val onItemClick: (HomeBannerData) -> Unit
    ) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

        inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The cast holds because onCreateViewHolder always passes a ShapeableImageView as the
             * item view.
             */
            val imageView: ImageView = itemView as ImageView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            // 圆角裁剪、图片铺满
            val imageView = ShapeableImageView(parent.context).apply {
                // ViewPager2 requires its pages to use MATCH_PARENT. The shape model rounds the
                // corners by 40 px, and CENTER_CROP fills the page.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                    .setAllCornerSizes(40f).build()
                setPadding(0, 0, 0, 0)
            }
            return BannerViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // Folds the virtual position onto the list; with 4 banners, position 1073741825 maps
            // to index 1.
            val realPosition = position % urls.size
            val item = urls[realPosition]
            Logger.d(
                "HomeFragment",
                "banner onBind position=$position, image=${item.bannerImage}, url=${item.url}"
            )
            // The listener only logs. Returning false in both callbacks lets Glide still set the
            // loaded image, or the error drawable, on the view.
            Glide.with(holder.imageView)
                .load(item.bannerImage ?: "")
                .placeholder(R.mipmap.invite_friend)
                .error(R.mipmap.invite_friend)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.d(
                            "HomeFragment",
                            "banner load FAILED image=${item.bannerImage}"
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.d(
                            "HomeFragment",
                            "banner load OK image=${item.bannerImage}, drawable=${resource.intrinsicWidth}x${resource.intrinsicHeight}"
                        )
                        return false
                    }
                })
                .into(holder.imageView)
            // The click listener is set again on every bind, so a recycled holder reports its
            // current item.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int {
            // A single banner gets a count of 1 and does not loop. Two or more banners get
            // Int.MAX_VALUE positions, which in practice never run out.
            return if (urls.size > 1) Int.MAX_VALUE else urls.size
        }
    }

    /**
     * 首次进入时展示新用户引导
     */
    internal fun initNewUserGuide(isNewUser: Boolean) {
        // Skipped when the stored flag is already set or the user is not new. The flag is written
        // inside the continue callback, not when the dialog opens.
        if (appDataStore.getBoolean("key_new_user_guide_shown", false) || !isNewUser) return
        FirstGuideDialog(requireContext(), continueBtnClick = {
            appDataStore.putBoolean("key_new_user_guide_shown", true)
            setGuideMaskVisible(true)
            // 点击 layoutGuide 逐步切换引导页，最后一页后展示结束引导弹窗
            binding.layoutGuide.setOnClickListener {
                // Each tap on the mask advances one step by checking which guide image is visible:
                // image 1 goes to 2, and 2 goes to 3. After 3, the mask closes and EndGuideDialog
                // offers the welfare page. If none of the three images is visible, the tap does
                // nothing.
                when {
                    binding.ivGuide1.visibility == View.VISIBLE -> {
                        binding.ivGuide1.visibility = View.GONE
                        binding.ivGuide2.visibility = View.VISIBLE
                    }
                    binding.ivGuide2.visibility == View.VISIBLE -> {
                        binding.ivGuide2.visibility = View.GONE
                        binding.ivGuide3.visibility = View.VISIBLE
                    }
                    binding.ivGuide3.visibility == View.VISIBLE -> {
                        binding.ivGuide3.visibility = View.GONE
                        setGuideMaskVisible(false)
                        val dialog = EndGuideDialog(requireContext()) {
                            startActivity(Intent(requireContext(), NewPeopleWelfareActivity::class.java))
                        }
                        dialog.show()
                    }
                }
            }

            binding.ivSkip.setOnClickListener {
                // Skip closes the mask at any step, which also lets the floating entries show
                // again.
                setGuideMaskVisible(false)
            }

        }).show()
    }

    override fun onDestroyView() {
        // Stops the infinite marquee animator, whose target is a view in this binding.
        marqueeAnimator?.cancel()
        marqueeAnimator = null
        // The countdown's ticks write to the binding, so the timer ends with the view.
        countDownTimer?.cancel()
        countDownTimer = null
        // Clears the guide-mask flag, so a later view does not start with its floating entries
        // hidden.
        InterstitialState.setEnabled(false)
        super.onDestroyView()
    }

    internal fun startCountdown(endTimeMillis: Long) {
        // 取消之前的倒计时
        countDownTimer?.cancel()

        // Remaining time is computed from the wall clock; an end time already in the past shows
        // 00:00:00 and starts no timer.
        val remaining = endTimeMillis - System.currentTimeMillis()
        if (remaining <= 0L) {
            updateCountdown(0L)
            return
        }

        // Ticks every second over the remaining span; onFinish writes zero, so the display ends on
        // 00:00:00.
        countDownTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                updateCountdown(0L)
            }
        }.start()
    }

    internal fun updateCountdown(timeMills: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(timeMills)
        val hours = TimeUnit.MILLISECONDS.toHours(timeMills) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMills) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMills) % 60

        // Hours are taken modulo 24. For example, 3,725,000 ms is 1 h 2 min 5 s and shows 01, 02
        // and 05.
        binding.tvHour.text = String.format(Locale.getDefault(), "%02d", hours)
        binding.tvMinute.text = String.format(Locale.getDefault(), "%02d", minutes)
        binding.tvSecond.text = String.format(Locale.getDefault(), "%02d", seconds)
    }

    /**
     * 新手引导遮罩显示开关，同步到 InterstitialState 并刷新首页区块可见性。
     */
    private fun setGuideMaskVisible(visible: Boolean) {
        binding.layoutGuide.visibility = if (visible) View.VISIBLE else View.GONE
        // The flag is set before applyHomeSectionVisibility runs, because that method reads
        // InterstitialState to decide whether the chest and egg entry may show.
        InterstitialState.setEnabled(visible)
        applyHomeSectionVisibility()
    }

    /**
     * 首页区块可见性总开关：
     * 异常设备横幅 = 后端 showDeviceAbnormalBanner 或风控态；
     * 平台任务栏 = 后端未关闭且非风控态；
     * 宝箱 / 金蛋 = 后端未关闭、非风控态且新手引导未显示。
     */
    internal fun applyHomeSectionVisibility() {
        // The guide-mask state is read from InterstitialState, so any code that changes it changes
        // the result of this method.
        val guide = InterstitialState.isEnabled()
        val b2 = showDeviceAbnormalBanner == true
        val t1 = (b2 || riskControlled) // 异常设备横幅
        val t2 = (showPlatformTaskBar != false) && !riskControlled // 平台任务栏
        val t3 = (showFloatingTreasure != false) && !riskControlled && !guide // 悬浮宝箱
        // Equivalent to showSmashEgg != false: null gives !(false) = true, true gives !(false) =
        // true, and false gives !(true) = false.
        val t4 = !(showSmashEgg?.not() ?: false) && !riskControlled && !guide // 砸金蛋

        Logger.d(TAG, "首页区块控制 -> " +
                "riskControlled=$riskControlled" +
                " guideMask=$guide" +
                " taskBar=$t2" +
                " banner=$t1" +
                " treasure=$t3" +
                " egg=$t4" +
                " (后端下发: showPlatformTaskBar=$showPlatformTaskBar" +
                " showDeviceAbnormalBanner=$showDeviceAbnormalBanner" +
                " showFloatingTreasure=$showFloatingTreasure" +
                " showSmashEgg=$showSmashEgg" +
                ")"
        )

        binding.llDeviceException.visibility = if (t1) View.VISIBLE else View.GONE
        binding.lottieViewContainer.visibility = if (t3) View.VISIBLE else View.GONE
        binding.eggsActivity.visibility = if (!t4) View.GONE else View.VISIBLE
        // This method only hides the task zone; it does not set it back to visible when t2 is
        // true.
        if (!t2) binding.rlTaskZone.visibility = View.GONE

        // 异常设备横幅显示时按比例调整图标
        if (t1) {
            // Sizing runs only while the banner is shown, because its image needs a laid-out
            // width.
            adjustDeviceExceptionBanner()
        }

        // Called on every pass with the banner decision; how often the guide actually appears
        // depends on showGuideOnce.
        RiskControlGuideHelper.showGuideOnce(requireContext(), t1)
    }

    internal fun isPlatformTaskBarVisible(): Boolean {
        // Same rule as t2 in applyHomeSectionVisibility, exposed so other code can query it
        // without changing any visibility.
        return (showPlatformTaskBar != false) && !riskControlled
    }

    /** 按异常设备图的宽高比动态调整横幅高度；图标保持原始比例并整组缩放。 */
    private fun adjustDeviceExceptionBanner() {
        val image = binding.imgBg
        // Posted so the image width reflects layout. A missing width, drawable or intrinsic size
        // ends the pass without changes.
        image.post {
            val containerWidth = image.width
            if (containerWidth <= 0) return@post

            val drawable = image.drawable ?: return@post
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return@post

            // Keeps the image's aspect ratio at full width; a 750x200 drawable in a 1080 px
            // container becomes 288 px tall.
            val targetHeight = ((intrinsicHeight * containerWidth).toFloat() / intrinsicWidth).roundToInt()
            val imageParams = image.layoutParams as RelativeLayout.LayoutParams
            imageParams.height = targetHeight
            image.layoutParams = imageParams

            val icons = listOf(binding.imgDeviceExp, binding.imgGoReward)
            val totalIntrinsicWidth = icons.sumOf { it.drawable?.intrinsicWidth ?: 0 }
            if (totalIntrinsicWidth > 0) {
                // Scales both icons by one factor so that together they span 96% of the width.
                // Intrinsic widths summing to 500 px in a 1080 px container give 1080 × 0.96 / 500
                // ≈ 2.07.
                val scale = containerWidth * deviceExceptionIconWidthRatio / totalIntrinsicWidth
                icons.forEach { icon -> scaleDeviceExceptionIcon(icon, scale) }
            }
        }
    }

    /** 宽高使用同一缩放系数，避免图标被拉伸。 */
    private fun scaleDeviceExceptionIcon(icon: ImageView, scale: Float) {
        // Icons without a drawable or intrinsic size are left unchanged. A 200x80 icon at scale
        // 2.07 becomes 415x166.
        val drawable = icon.drawable ?: return
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return

        val iconParams = icon.layoutParams as LinearLayout.LayoutParams
        iconParams.width = (intrinsicWidth * scale).roundToInt()
        iconParams.height = (intrinsicHeight * scale).roundToInt()
        icon.layoutParams = iconParams
    }

    // ==================== 轮播 ====================

    internal fun initBanner(urls: List<HomeBannerData>) {
        // An empty list leaves the previous banner and its loop untouched.
        if (urls.isEmpty()) return

        // 取消旧的自动轮播协程
        bannerAutoScrollJob?.cancel()

        // Banner clicks log a behavior event and then open the target. Links ending in .apk go to
        // openByPrefixOrDownload, others go to the in-app browser, and blank or missing URLs do
        // nothing. Exceptions are printed and swallowed.
        val onItemClick: (HomeBannerData) -> Unit = { item ->
            viewModel.behaviorAdd(BehaviorTrigger.BANNER_CLICK.content)
            try {
                val jumpUrl = item.url ?: ""
                if (jumpUrl.isNotBlank()) {
                    if (jumpUrl.endsWith(".apk")) {
                        // APK 链接走下载
                        AppLauncher.openByPrefixOrDownload(requireActivity(), jumpUrl, "")
                    } else {
                        // 用内置浏览器打开
                        AppLauncher.openBrowser(requireActivity(), jumpUrl)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val adapter = BannerAdapter(urls, onItemClick)
        binding.vpBanner.adapter = adapter
        // Keeps one neighbouring page on each side alive for smooth swipes.
        binding.vpBanner.offscreenPageLimit = 1

        Logger.d(
            TAG,
            "initBanner: size=${urls.size}, " +
                    "vpBanner.visibility=${binding.vpBanner.visibility}, " +
                    "container.visibility=${binding.flBannerContainer.visibility}, " +
                    "container.h=${binding.flBannerContainer.height}, " +
                    "vp.h=${binding.vpBanner.height}"
        )

        // 页面切换监听
        binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change, manual or automatic, updates the dot and restarts the auto-scroll
            // timer, so a swipe delays the next automatic move by a full 3 s.
            override fun onPageSelected(position: Int) {
                val realIndex = position % urls.size
                updateIndicator(realIndex)
                resetAutoScroll(urls.size)
            }
        })

        // 设置指示器
        setupIndicator(urls.size)

        // Single banners neither jump nor auto-scroll. With more banners, the pager starts near
        // the middle of Int.MAX_VALUE on a multiple of the list size, so it sits on index 0 with
        // room to scroll both ways. With 4 banners, 1073741823 minus (1073741823 mod 4 = 3) gives
        // 1073741820.
        if (urls.size > 1) {
            // 设置到中间位置，实现循环轮播
            val startPosition = (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % urls.size)
            binding.vpBanner.setCurrentItem(startPosition, false)
            startAutoScroll(urls.size)
        }

        // Marks dot 0, which matches the list index of the start position.
        updateIndicator(0)

        // 布局完成后打印尺寸
        binding.vpBanner.post {
            // Two nested posts push the size log behind pending layout passes, so the logged sizes
            // reflect the laid-out pager.
            binding.vpBanner.post {
                val vpW = binding.vpBanner.width
                val vpH = binding.vpBanner.height
                val cW = binding.flBannerContainer.width
                val cH = binding.flBannerContainer.height
                Logger.d(
                    TAG,
                    "banner 布局完成: vp=${vpW}x${vpH}, container=${cW}x${cH}, " +
                            "adapterCount=${binding.vpBanner.adapter?.itemCount}, " +
                            "childCount=${binding.vpBanner.childCount}, " +
                            "currentItem=${binding.vpBanner.currentItem}"
                )
            }
        }
    }

    /**
     * 启动 banner 自动轮播
     */
    private fun startAutoScroll(bannerCount: Int) {
        if (bannerCount <= 1) return
        bannerAutoScrollJob = viewLifecycleOwner.lifecycleScope.launch {
            // Suspends the loop while the view is below RESUMED and restarts it on resume. Each
            // cycle waits 3 s, then moves one page forward with animation.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    delay(3000)
                    val currentItem = binding.vpBanner.currentItem
                    binding.vpBanner.setCurrentItem(currentItem + 1, true)
                }
            }
        }
    }

    /**
     * 重置 banner 自动轮播（取消旧协程并重新启动）
     */
    private fun resetAutoScroll(bannerCount: Int) {
        bannerAutoScrollJob?.cancel()
        startAutoScroll(bannerCount)
    }

    /**
     * 设置 banner 指示器
     */
    private fun setupIndicator(count: Int) {
        binding.llBannerIndicator.removeAllViews()
        val indicatorSize = dpToPx(8)
        val indicatorMargin = dpToPx(4)

        // Builds one 8 dp dot per banner with 4 dp spacing between dots; the first dot starts
        // selected.
        repeat(count) { i ->
            val view = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                    if (i > 0) marginStart = indicatorMargin
                }
                background = context?.let {
                    ContextCompat.getDrawable(it, if (i == 0) R.drawable.bg_banner_indicator_selected else R.drawable.bg_banner_indicator_normal)
                }
            }
            binding.llBannerIndicator.addView(view)
        }
    }

    /**
     * 更新 banner 指示器选中状态
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateIndicator(selectedPosition: Int) {
        // Selection is by list index, so callers pass a position already folded by the modulo. An
        // index past the last dot leaves every dot unselected.
        val count = binding.llBannerIndicator.childCount
        repeat(count) { i ->
            val view = binding.llBannerIndicator.getChildAt(i)
            view.background = if (i == selectedPosition) {
                context?.getDrawable(R.drawable.bg_banner_indicator_selected)
            } else {
                context?.getDrawable(R.drawable.bg_banner_indicator_normal)
            }
        }
    }

    /** 兑换失败弹窗：点击跳转红包 / 邀请 tab。 */
    private fun showExchangeFailDialog() {
        // Both buttons switch tabs through MainActivity; under any other host activity, the safe
        // casts make them do nothing.
        ExchangeFailDialog(
            requireContext(),
            leftBtnClick = {
                (activity as? MainActivity)?.switchTab("redpacket")
            },
            rightBtnClick = {
                (activity as? MainActivity)?.switchTab("invite")
            }
        ).show()
    }

    /** 存钱罐入口：双倍领取时播放激励视频，成功后刷新首页与用户信息。 */
    private fun openPiggyBankEntry() {
        // The helper receives a double-claim launcher. With an activity, the launcher plays a
        // reward ad whose result goes to onResult, using the order ID as the task ID too. Without
        // an activity it answers null at once, so the callback always gets a reply. After any
        // change, both home data and user info are refreshed.
        PiggyBankDialogHelper.showPiggyBankDialog(
            context = requireContext(),
            viewModel = viewModel,
            doubleClaimLauncher = { orderId, onResult ->
                val act = activity
                if (act != null) {
                    viewModel.handleIntent(
                        HomeAction.ShowRewardAdForDoubleClaim(
                            activity = act,
                            sourceType = "PIGGY_BANK_DOUBLE",
                            triggerPoint = "PIGGY_BANK_DOUBLE_CLAIM",
                            orderId = orderId,
                            taskId = orderId,
                            onDoubleClaimResult = onResult
                        )
                    )
                } else {
                    onResult.invoke(null)
                }
            },
            refreshAfterChange = {
                viewModel.handleIntent(HomeAction.Refresh)
                App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
            }
        )
    }

    /** 计算存钱罐剩余提取天数与预期收益。 */
    @SuppressLint("SetTextI18n")
    internal fun refreshPiggyBankHint(status: PiggyBankStatusVO?) {
        val order = status?.currentOrder
        // Only a status with an active order, whose order also reports hasOrder, reaches the
        // calculation; null does nothing.
        if (status != null && status.hasActiveOrder && order != null && order.hasOrder) {
            val remainSeconds = order.remainingSeconds.coerceAtLeast(0L)
            // Days round up and are at least 1. For example, 90,000 s is about 1.04 days and
            // counts as 2. At 0 s the value is still 1, but the label is then empty.
            val days = Math.ceil(remainSeconds / 86_400.0).toLong().coerceAtLeast(1L)
            val remainDays = if (remainSeconds > 0L) "${days}天后领取" else ""
            // Prefers the reported yield. Otherwise the yield is the expected total minus the
            // deposited coins, floored at 0; for example, a total of 1200 with 1000 coins gives
            // 200.
            val expectedYield = if (order.expectedYield > 0L) order.expectedYield
            else (order.expectedTotalAmount - order.coinAmount).coerceAtLeast(0L)
            val coinAmount = order.coinAmount
        }
    }

}
