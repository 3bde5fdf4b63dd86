/*
 * Hosts the app's bottom-navigation tabs and keeps one fragment per tab key in fragmentCache,
 * showing and hiding them inside a single container rather than replacing them. Nav item
 * selections, "tab" intent extras and the back handler all go through switchTab, which records the
 * tab in the view model, gets a fragment from getOrCreateFragment and swaps visibility in one
 * transaction. currentFragment is shared by switchTab and the back handler, so it must be set
 * before either can route correctly. Lifecycle callbacks start and stop the red-packet timer, the
 * update-dialog collector and a foreground-time piggy-bank reminder.
 */
package com.box.app.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ad.AdShowManager
import app.ad.delegate.IntersAdStateDelegate
import com.box.app.App
import com.box.app.R
import com.box.app.ad.AdTrigger
import com.box.app.ad.vm.AdsViewModel
import com.box.app.base.BaseActivity
import com.box.app.common.DeviceIDManager
import com.box.app.common.InterstitialTimer
import com.box.app.common.RedPacketMessageTimer
import com.box.app.data.remote.model.VersionUpdateApiVO
import com.box.app.databinding.ActivityMainBinding
import com.box.app.ui.common.dialog.AppUpdateDialog
import com.box.app.ui.common.dialog.PiggyBankDialogHelper
import com.box.app.ui.earn.fragment.EarnFragment
import com.box.app.ui.home.fragment.GoldEggsFragment
import com.box.app.ui.home.fragment.HomeFragment
import com.box.app.ui.main.vm.MainViewModel
import com.box.app.ui.mine.fragment.MineFragment
import com.box.app.ui.redpacket.fragment.RedPacketFragment
import com.box.app.utils.Logger
import com.lingku.xuanshang.XSSDK
import com.lingku.xuanshang.core.ui.XSFragment
import dagger.hilt.android.AndroidEntryPoint
import app.download.AppDownloader
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tabs.TabMenuStore

/**
 * Hilt generates Hilt_MainActivity and performs field injection during super.onCreate, so injected
 * fields are usable only after that call.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>() {


    @Inject
    lateinit var sessionStore: TabMenuStore

    // 缓存已创建的Fragment实例
    private val fragmentCache: MutableMap<String, Fragment> = mutableMapOf()
    /**
     * Null until the first switchTab in onCreate; afterwards always the visible tab fragment,
     * which is what the back handler inspects.
     */
    private var currentFragment: Fragment? = null

    // 第一次返回键监听时间戳
    private var lastBackPressTime: Long = 0
    /**
     * Example: presses at 0 ms and 1500 ms exit the app, while presses at 0 ms and 2500 ms only
     * restart the window and show the hint again.
     */
    private val BACK_PRESS_INTERVAL = 2000L // 两次返回键间隔，单位毫秒
    /**
     * Holds the pending three-minute reminder so onPause can cancel it and onResume can start a
     * fresh one.
     */
    private var piggyStayTimerJob: Job? = null

    /**
     * Back presses are checked in order: an XSFragment handles them itself, any other non-home tab
     * returns to home, and only home uses the double-press exit.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment = currentFragment
            if (fragment is XSFragment) {
                // 优先处理 XSFragment 的返回逻辑
                fragment.clickBack {
                    // Re-dispatched with this callback disabled, as below, so it reaches the
                    // default handler instead of coming back here.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
                return
            }
            if (fragment !is HomeFragment) {
                // Going to home instead of exiting means the exit rule applies only once the user
                // is on the home tab.
                switchTab("home")
            } else {
                val now = System.currentTimeMillis()
                if (now - lastBackPressTime < BACK_PRESS_INTERVAL) {
                    isEnabled = false // 禁用当前 Callback
                    onBackPressedDispatcher.onBackPressed() // 再次触发返回事件
                } else {
                    // The time is stored before the asynchronous reminder check, so a second press
                    // inside the interval exits even if that check has not answered yet.
                    lastBackPressTime = now
                    // When a reminder dialog is shown the hint toast is skipped; the reminder for
                    // this scene finishes the task when it is done.
                    evaluatePiggyReminder("APP_EXIT") { handled ->
                        if (!handled) {
                            toast("再按一次退出应用")
                        }
                    }
                }
            }
        }
    }

    /**
     * 动态应用 WindowInsets 到 XSSDK Fragment 的根视图
     * @param fragmentContainerView 要应用Insets的目标Fragment
     */
    private fun applyWindowInsetsToEarnFragment(fragmentContainerView: Fragment) {
        // The live data emits each time the fragment's view is created and null when it is
        // destroyed, so the listener is attached to every new root view and nothing is done on
        // null.
        fragmentContainerView.viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            lifecycleOwner?.let {
                // 获取Fragment的根视图
                fragmentContainerView.view?.let { rootView ->
                    // 设置WindowInsets监听器
                    ViewCompat.setOnApplyWindowInsetsListener(
                        rootView
                    ) { view, windowInsets ->
                        // 获取系统栏（状态栏、导航栏等）的Insets
                        val systemBarsInsets =
                            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                        // Left and right padding are kept, while top and bottom become the status
                        // and navigation bar heights, so the fragment content stays clear of both
                        // bars although the activity root drops that padding.
                        view.setPadding(
                            view.paddingLeft,
                            systemBarsInsets.top,  // 状态栏高度
                            view.paddingRight,
                            systemBarsInsets.bottom  // 导航栏
                        )

                        // 继续传递Insets
                        windowInsets
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java
    override fun isStatusBarLightMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        binding.bottomNav.apply {
            // With no tint list, nav icons keep their own drawable colors instead of the
            // selected/unselected tint.
            itemIconTintList = null
        }
        App.instance.hasEnterMain = true
        // Maps each menu id to its nav item; with duplicate menu ids, associateBy keeps the last
        // item.
        val navItemMap = viewModel.navItems.associateBy { it.menu }
        binding.bottomNav.setOnItemSelectedListener { item ->
            val navItem = navItemMap[item.itemId] ?: return@setOnItemSelectedListener false
            switchTab(navItem.tabKey)
            // Returning true marks the item as selected; an unknown id returns false above, so the
            // previous selection stays.
            true
        }
        // Only reselecting home does anything: it scrolls the cached HomeFragment to the top.
        binding.bottomNav.setOnItemReselectedListener { item ->
            val navItem = navItemMap[item.itemId] ?: return@setOnItemReselectedListener
            if (navItem.tabKey == "home") {
                val homeFragment = fragmentCache["home"] as? HomeFragment
                homeFragment?.scrollToTop()
            }
        }
        // 初始化第一个选中的 Fragment
        switchTab(viewModel.navItems.first().tabKey)

        // 预加载红包页 Fragment，已添加则不重复添加
        preloadTab("redpacket")

        // 监听未读红包数量
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return, so the badge reflects the latest unread count.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                App.getRedPacketUnreadFlow().collect { count ->
                    updateRedPacketBadge(count)
                }
            }
        }

        AdShowManager.preloadRewardAd(this)
        AdShowManager.preloadInterstitialAd(this)

        // Registered with the activity as lifecycle owner, so the dispatcher only uses it while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        checkVersion()
        InterstitialTimer.start2()
    }

    override fun onDestroy() {
        backPressCallback.remove()
        RedPacketMessageTimer.reset()
        App.getGroupMessageSender2().pause()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one, then applies its
        // "tab" extra.
        setIntent(intent)
        handleTabSwitch(intent)

    }
    override fun onPause() {
        super.onPause()
        RedPacketMessageTimer.setShowDialogEnabled(false)
        // Dropping the job here means time spent in the background never counts toward the
        // three-minute reminder.
        piggyStayTimerJob?.cancel()
        piggyStayTimerJob = null
    }

    override fun onResume() {
        super.onResume()

        startPiggyStayTimer()

    }
    private fun checkVersion() {

        // Each update info emitted while STARTED opens a new dialog through showUpdateDialog;
        // checkVersionUpdate below requests the check.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.versionUpdate.collect { info ->
                    showUpdateDialog(info)
                }
            }
        }
        viewModel.checkVersionUpdate()

    }

    /**
     * onFinished gets true only when a reminder dialog is shown; it gets false when there is no
     * reminder, the type is blank or "NONE", or the request fails.
     */
    private fun evaluatePiggyReminder(scene: String, onFinished: ((Boolean) -> Unit)? = null) {
        viewModel.piggyBankReminderEvaluate(
            scene = scene,
            onSuccess = { vo ->
                if (vo.hasReminder && !vo.reminderType.isBlank() && vo.reminderType != "NONE") {
                    PiggyBankDialogHelper.showReminder(
                        context = this,
                        viewModel = viewModel,
                        reminderType = vo.reminderType,
                        title = vo.title,
                        desc = vo.message,
                        orderId = vo.orderId,
                        reminderKey = vo.reminderKey,
                        doubleClaimLauncher = { currentOrderId, onResult ->
                            viewModel.showPiggyBankDoubleRewardAd(this, currentOrderId, onResult)
                        },
                        onRemindDone = if (scene == "APP_EXIT") { { finishAffinity() } } else null
                    )
                    onFinished?.invoke(true)
                } else {
                    onFinished?.invoke(false)
                }
            },
            onError = {
                onFinished?.invoke(false)
            }
        )
    }

    private fun handleTabSwitch(intent: Intent) {
        val tabKey = intent.getStringExtra("tab")
        // A missing or blank extra leaves the current tab unchanged.
        if (!tabKey.isNullOrBlank()) {
            switchTab(tabKey)
        }
    }

    /**
     * 切换到指定的 Tab 页面
     * @param tabKey Tab 的 key
     */
    fun switchTab(tabKey: String) {

        // The key is stored and the status bar icon style set before validation, so this happens
        // even for unknown keys or the tab already shown.
        viewModel.setTabKey(tabKey)

        updateStatusBarIcons(tabKey == "earn" || tabKey == "invite")

        // Keys absent from navItems stop here, before getOrCreateFragment could throw for them.
        val key = viewModel.navItems.find { it.tabKey == tabKey } ?: return
        val fragment = getOrCreateFragment(tabKey)

        // This also ends the nested call that comes from setting bottomNav.selectedItemId below,
        // since currentFragment is already updated by then.
        if (fragment == currentFragment) {
            return
        }

        // The red-packet timer runs only while home or the red-packet tab is current; any other
        // tab resets it.
        if (tabKey != "home" && tabKey != "redpacket") {
            RedPacketMessageTimer.reset()
        }else{
            RedPacketMessageTimer.startTimer()
        }

        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏旧的 Fragment
        currentFragment?.let {
            // With no current fragment, for example when fragments come back from saved state,
            // every restored tab fragment except the target is hidden so they do not overlap.
            transaction.hide(it)
        } ?: supportFragmentManager.fragments
            .filter { f -> f !== fragment && viewModel.navItems.any { it.tabKey == f.tag } }
            .forEach { transaction.hide(it) }

        if (!fragment.isAdded) {
            // Adding with the tab key as tag lets findFragmentByTag locate it again after the
            // activity is recreated.
            transaction.add(R.id.fragment_container, fragment, tabKey)
        } else {
            transaction.show(fragment)
        }

        // 提交事务
        transaction.commitAllowingStateLoss()

        // 更新当前选中的 Fragment
        currentFragment = fragment
        // 更新底部导航栏选中状态
        binding.bottomNav.selectedItemId = key.menu
        // The interstitial is requested each time the red-packet tab becomes current, but not on
        // repeated selection.
        if (tabKey == "redpacket") {
            showRedPacketTabIntersAd()
        }
    }
    /**
     * Lookup order is cache, then a fragment the manager already holds under that tag, then a new
     * instance; the earn fragment gets its inset handling on either of the last two paths.
     */
    private fun getOrCreateFragment(tabKey: String): Fragment {
        return fragmentCache.getOrPut(tabKey) {
            supportFragmentManager.findFragmentByTag(tabKey)
                ?.also { if (tabKey == "earn") applyWindowInsetsToEarnFragment(it) }
                ?: when (tabKey) {
                "home" -> HomeFragment()
                "earn" -> XSSDK.getTJFragment(DeviceIDManager.instance.getOaid(), "")
                    .also { applyWindowInsetsToEarnFragment(it) }
                "invite" -> GoldEggsFragment()
                "redpacket" -> RedPacketFragment()
                "mine" -> MineFragment()
                else -> throw IllegalArgumentException("Unknown tab key: $tabKey")
            }
        }
    }

    /**
     * Adds the tab hidden in advance and caches it, so a later switchTab only has to show it.
     */
    private fun preloadTab(tabKey: String) {
        val fragment = fragmentCache.getOrPut(tabKey) {
            supportFragmentManager.findFragmentByTag(tabKey) ?: when (tabKey) {
                "home" -> HomeFragment()
                "earn" -> EarnFragment()
                "invite" -> GoldEggsFragment()
                "redpacket" -> RedPacketFragment()
                "mine" -> MineFragment()
                else -> throw IllegalArgumentException("Unknown tab key: $tabKey")
            }
        }
        // Skipped when the manager already holds the fragment, which avoids adding it twice after
        // recreation.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, tabKey)
                .hide(fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun setupWindowInsets() {
        val isDark = isStatusBarLightMode()
        updateStatusBarIcons(isDark)

        // The root drops its top and bottom padding so content draws edge to edge; fragments that
        // need room for the bars pad themselves.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 清除顶部与底部内边距
            view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)
            insets
        }
    }

    private fun updateStatusBarIcons(isLight: Boolean) {
        // True asks for dark status bar icons suited to a light background; false asks for light
        // icons.
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = isLight
    }

    private fun showUpdateDialog(vo: VersionUpdateApiVO) {
        val url = vo.packArtifactUrl
        // Without a download URL no dialog is shown.
        if (url.isNullOrBlank()) return

        Logger.d("MainActivity", "checkVersion: ${vo.packArtifactUrl}")

        // 创建一个可访问的变量来保存对话框实例
        var dialog: AppUpdateDialog? = null

        // The dialog is declared before it is built so the onUpdate lambda can capture it; {
        // dialog } reads the variable when a download callback runs, after assignment.
        dialog = AppUpdateDialog(
            context = this,
            versionInfo = vo,
            onUpdate = { startUpdateDownload(vo) { dialog } }
        )
        dialog.show()
    }

    /**
     * Every callback fetches the dialog through currentDialog and uses safe calls, so a null
     * dialog just skips the UI update.
     */
    private fun startUpdateDownload(vo: VersionUpdateApiVO, currentDialog: () -> AppUpdateDialog?) {
        AppDownloader.downloadSilently(
            this,
            vo.packArtifactUrl ?: "",
            object : AppDownloader.DownloadCallback {
                override fun onStart() {
                    currentDialog()?.showProgress()
                }

                override fun onProgress(progress: Float, speed: Long) {
                    // Example: 104.7 is clamped to 100 and 57.9 becomes 57 after toInt truncation.
                    val clamped = progress.coerceIn(0f, 100f)
                    currentDialog()?.updateProgress(clamped.toInt())
                }

                override fun onCompleted(file: File) {
                    currentDialog()?.dismiss()
                }

                override fun onError(e: Throwable) {
                    toast("下载失败，请重试")
                    // Showing the buttons again lets the user retry from the same dialog.
                    currentDialog()?.showButtons()
                }

                override fun onCancel() {
                    currentDialog()?.dismiss()
                }
            })
    }

    private fun updateRedPacketBadge(count: Int) {
        val badge = binding.bottomNav.getOrCreateBadge(R.id.nav_red_packet)

        if (count > 0) {
            badge.isVisible = true
            // Example: 150 unread shows as 99.
            badge.number = count.coerceAtMost(99) // 超过99显示99
            badge.backgroundColor = android.graphics.Color.RED
        } else {
            badge.isVisible = false
            badge.clearNumber() // 清除badge显示
        }
    }
    override fun useImmersiveStatusBar(): Boolean {
        return true // 启用沉浸式状态栏
    }
    /**
     * A new delegate is built for each request from the shared ads view model and the red-packet
     * tab trigger value.
     */
    private fun showRedPacketTabIntersAd() {
        AdShowManager.showInterstitialAd(
            activity = this,
            delegate = RedPacketTabInterstitial(
                App.adsViewModel2,
                AdTrigger.RED_PACKET_TAB_INTERS.value
            ),
            isVip = false
        )
    }

    private fun startPiggyStayTimer() {
        piggyStayTimerJob?.cancel()
        piggyStayTimerJob = lifecycleScope.launch {
            // 3 * 60 * 1000 = 180000 ms of uninterrupted foreground time; the reminder is
            // evaluated with no finish callback.
            delay(3 * 60 * 1000L)
            evaluatePiggyReminder("STAY_3M")
        }
    }

    /**
     * Adds no members; it only builds an IntersAdStateDelegate from the given view model and
     * trigger point.
     */
    private class RedPacketTabInterstitial(
        viewModel: AdsViewModel,
        triggerPoint: String
    ) : IntersAdStateDelegate(viewModel, triggerPoint)


}
