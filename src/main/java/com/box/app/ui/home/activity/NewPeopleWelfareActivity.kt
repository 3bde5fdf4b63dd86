/*
 * Drives the new-user welfare screen, which shows accumulated cash and coins, a sign-in calendar
 * with one action button, a list of daily tasks and two countdowns. NewPeopleWelfareViewModel
 * supplies a state flow and a sign-in result flow, which handleWelfareState and
 * handleSignInRewardEvent render while the activity is at least STARTED. Task taps go through
 * onDayTaskClick, which either reports progress to the view model, starts another screen, or
 * starts a download. Three CountDownTimer fields are each cancelled before they are replaced and
 * again in onDestroy. A browse task can also be timed on this screen itself when the launching
 * intent carries the browse extras.
 */
package com.box.app.ui.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.AppDownloader
import com.box.app.App
import com.box.app.R
import com.box.app.ad.AdTrigger
import com.box.app.constants.BehaviorTrigger
import com.box.app.data.remote.model.WelfareActivityVO
import com.box.app.databinding.ActivityNewPeopleWellfareBinding
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.ContinueDialogBtnType
import com.box.app.ui.home.adapter.DayTaskAdapter
import com.box.app.ui.home.adapter.SignInDayAdapter
import com.box.app.ui.home.fragment.GoldEggsFragment
import com.box.app.ui.home.vm.NewPeopleWelfareViewModel
import com.box.app.ui.home.vm.RewardResult
import com.box.app.ui.home.vm.WelfareHomeUiState
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.mine.WithdrawActivity
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 新人福利页面
 */
@AndroidEntryPoint
class NewPeopleWelfareActivity : Hilt_NewPeopleWelfareActivity<ActivityNewPeopleWellfareBinding, NewPeopleWelfareViewModel>() {
    /**
     * Intent extra keys. They are read in initData, and onDayTaskClick writes them when it
     * relaunches this same screen for an "app:new_people_welfare" browse task.
     */
    companion object {
        const val EXTRA_BROWSE_TASK_ID = "extra_browse_task_id"
        const val EXTRA_BROWSE_DURATION_SECONDS = "extra_browse_duration_seconds"
    }

    /**
     * Activity-wide countdown, rebuilt by startCountdown each time a loaded state arrives.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Timer until the next local midnight, started once from initData.
     */
    private var limitTaskTimer: CountDownTimer? = null
    private var browseTimer: CountDownTimer? = null
    /**
     * Read by exitPage. startBrowseTaskTimer resets it to false and sets it true right away for a
     * zero-length task; being internal, it can also be written from elsewhere in the module.
     */
    internal var browseCompleted = false
    /**
     * Stays null unless the intent carried a non-empty browse task id, so exitPage only warns for
     * screens that were opened for browsing.
     */
    private var browseTaskId: String? = null
    /**
     * The adapter's second callback argument is ignored; only the tapped item is routed to
     * onDayTaskClick.
     */
    private val dayTaskAdapter = DayTaskAdapter { vo, _ -> onDayTaskClick(vo) }
    private val signInDayAdapter = SignInDayAdapter()
    /**
     * Holds the raw button status string from the most recent handled state.
     */
    private var signBtnStatus = ""

    override fun getViewModelClass(): Class<NewPeopleWelfareViewModel>
        = NewPeopleWelfareViewModel::class.java

    override fun getViewBinding(): ActivityNewPeopleWellfareBinding {
        return ActivityNewPeopleWellfareBinding.inflate(layoutInflater)
    }

    /**
     * The sign button listener is attached once here, but whether taps register is switched later
     * through isClickable in handleWelfareState.
     */
    override fun initClick() {
        super.initClick()
        binding.ivBack.setOnClickListener {
            exitPage()
        }

        // 补签
        binding.ivSignBtn.setOnClickListener {
            // A sign reward is requested only when the ad callback returns a non-null result with
            // isRewardPublished. Its outcome comes back asynchronously through signEvents, not
            // through this callback.
            viewModel.verifyTaku(
                this,
                "NEW_USER_WELFARE_MAKEUP_SIGN",
                "NEW_USER_WELFARE_MAKEUP_SIGN"
            ) { result, ecpmLevel ->
                if (result != null && result.isRewardPublished) {
                    viewModel.signReward()
                }
            }
        }
    }

    /**
     * The list adapters are attached before the collectors start, so the first state can be
     * rendered. Both collectors restart on every return to STARTED, and collectLatest drops an
     * unfinished handler when a newer value arrives.
     */
    override fun initData() {
        // 设置状态栏适配
        setupWindowInsetsForTopBar(binding.llTop)

        initDayTaskList()
        initSignInList()
        initSwipeRefresh()

        // 2天倒计时
        val countdownEndTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2)
        startCountdown(countdownEndTime)
        startLimitTaskCountdown()

        lifecycleScope.launch {
            repeatOnLifecycle( Lifecycle.State.STARTED) {
                viewModel.state.collectLatest { state -> handleWelfareState(state) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle( Lifecycle.State.STARTED) {
                viewModel.signEvents.collectLatest { result -> handleSignInRewardEvent(result) }
            }
        }

        viewModel.loadWelfare()


        val intentBrowseTaskId = intent.getStringExtra(EXTRA_BROWSE_TASK_ID)
        if (!intentBrowseTaskId.isNullOrEmpty()) {
            // A missing duration extra defaults to 0, which makes startBrowseTaskTimer complete
            // the task at once.
            val durationSeconds = intent.getIntExtra(EXTRA_BROWSE_DURATION_SECONDS, 0)
            startBrowseTaskTimer(intentBrowseTaskId, durationSeconds)
        }
    }

    override fun isStatusBarLightMode(): Boolean = false

    override fun useImmersiveStatusBar(): Boolean = true

    /**
     * Skips the first onResume, because initData has already started a load. Later resumes, for
     * example after returning from a launched app, browser or other screen, reload with refreshing
     * = true.
     */
    private var hasLoadedOnce = false

    override fun onResume() {
        super.onResume()
        if (hasLoadedOnce) {
            viewModel.loadWelfare(refreshing = true)
        }
        hasLoadedOnce = true
    }

    /**
     * Cancelling here stops the timers from ticking after the views are gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        browseTimer?.cancel()
        browseTimer = null
        limitTaskTimer?.cancel()
        limitTaskTimer = null
        super.onDestroy()
    }


    override fun onBackPressed() {
        exitPage()
    }

    /**
     * Leaving always finishes the activity. An unfinished browse task only adds a warning toast
     * and reports nothing.
     */
    private fun exitPage() {
        val taskId = browseTaskId
        // 新人福利内部浏览任务，不满足时长则不奖励，提示后退出
        if (!taskId.isNullOrEmpty() && !browseCompleted) {
            toast("浏览时长不足，未获得奖励")
        }
        finish()
    }


    private fun initDayTaskList() {
        binding.dayTaskList.layoutManager = LinearLayoutManager(this)
        binding.dayTaskList.adapter = dayTaskAdapter
        // Converts 8 dp to pixels, rounding to nearest. At density 3.0 this is 24 + 0.5 = 24.5,
        // which truncates to 24 px.
        val spacingPx = (8 * resources.displayMetrics.density + 0.5f).toInt()
        binding.dayTaskList.addItemDecoration(DayTaskSpacingDecoration(spacingPx))
    }

    private fun initSignInList() {
        binding.signList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.signList.adapter = signInDayAdapter
    }

    private fun initSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light)
        // The spinner itself is not cleared here; handleWelfareState sets it from state.loading.
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadWelfare() }
    }

    @SuppressLint("DefaultLocale", "SetTextI18n", "NotifyDataSetChanged")
    private fun handleWelfareState(state: WelfareHomeUiState) {
        // While loading, or when an error message is present, the previous content stays on screen
        // and only the spinner is updated.
        binding.swipeRefresh.isRefreshing = state.loading
        if (state.loading || state.errorMessage != null) return
        // A relative countdownSeconds wins over the absolute end time. For example, 90 gives now +
        // 90 000 ms. With neither value positive, 0 is passed, and startCountdown shows all zeros.
        val endTimestamp = if (state.countdownSeconds > 0) System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(state.countdownSeconds)
                        else if (state.activityEndTimeMillis > 0) state.activityEndTimeMillis else 0L
        startCountdown(endTimestamp)
        // 累计现金/金币
        binding.tvCash.text = state.totalReceivedCash.toString()
        binding.tvCoin.text = state.totalReceivedCoin.toInt().toString()
        // Converts coins at 10 000 per yuan to one decimal. 12 345 coins becomes 1.2345, shown as
        // "(≈1.2元)". The coin count above is truncated by toInt.
        binding.tvCoinCash.text = "(≈${String.format("%.1f", state.totalReceivedCoin * 0.0001)}元)"
        // 活动名称 / 描述
        binding.tvSignTitle.text = state.signInActivity?.activityName ?: ""
        binding.tvSignDesc.text = state.signInActivity?.activityDescription ?: ""
        // 签到日历
        signInDayAdapter.updateSelectedPosition(state.dayOfActivity)
        signInDayAdapter.submitList(state.signInCalendar)
        // The full rebind and the scroll are posted so that they run after submitList has been
        // queued. The target index is dayOfActivity - 1, so day 3 scrolls to index 2, and a day of
        // 0 or less clamps to index 0.
        binding.signList.post {
            signInDayAdapter.notifyDataSetChanged()
            binding.signList.requestLayout()
            // 滚动到 day-1 位置，让当前签到天可见
            val targetPosition = (state.dayOfActivity - 1).coerceAtLeast(0)
            (binding.signList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetPosition, 0)
        }
        // 签到按钮状态
        signBtnStatus = state.signInButtonStatus
        // PENDING reuses the SIGN_IN_NOW image. Any unrecognised status falls back to the signed
        // image.
        val btnResId = when (state.signInButtonStatus) {
            "MAKEUP" -> R.mipmap.btn_pending_new
            "SIGNED" -> R.mipmap.btn_signed_new
            "SIGN_IN_NOW" -> R.mipmap.btn_ljqd_new
            "EXPIRED" -> R.mipmap.btn_expired_new
            "PENDING" -> R.mipmap.btn_ljqd_new
            "COMPLETED" -> R.mipmap.btn_completed_new
            else -> R.mipmap.btn_signed_new
        }
        binding.ivSignBtn.setImageResource(btnResId)
        // 仅 SIGN_IN_NOW、PENDING、MAKEUP 状态可点击
        binding.ivSignBtn.isClickable = state.signInButtonStatus == "SIGN_IN_NOW" || state.signInButtonStatus == "PENDING" || state.signInButtonStatus == "MAKEUP"
        // 新人福利任务列表
        dayTaskAdapter.submitList(state.dailyTasks)
        binding.dayTaskList.post {
            dayTaskAdapter.notifyDataSetChanged()
            binding.dayTaskList.requestLayout()
        }
    }

    /**
     * On success the dialog is cash-styled when rewardType matches "cash" in any case. It has the
     * collect-reward button and an empty action. On failure the server message is shown as a
     * toast.
     */
    private fun handleSignInRewardEvent(result: RewardResult) {
        when (result) {
            is RewardResult.Success -> {
                val vo = result.reward
                ContinueDialog(
                    this,
                    vo.claimAmount.toString(),
                    vo.rewardType.equals("cash", ignoreCase = true),
                    ContinueDialogBtnType.COLLECT_REWARD
                ) {}.show()
            }
            is RewardResult.Failure -> toast(result.message)
        }
    }

    /**
     * Dispatches on taskType. Types that are not listed fall through to the empty else branch and
     * do nothing.
     */
    private fun onDayTaskClick(vo: WelfareActivityVO) {
        // 已完成的任务不响应点击
        if (vo.completed) return
        when (vo.taskType) {
            "TRY_PLAY", "SIGN_IN" -> {
                handleSignIn(vo)
            }
            "WATCH_VIDEO" -> {
                // The task is reported complete only after the ad reward has been published. The
                // follow-up dialog's action chains into handleContinueEarn.
                viewModel.verifyTaku(
                    this,
                    "WATCH_VIDEO_TASK",
                    AdTrigger.HOME_TASK_ZONE.value,
                    vo.taskId
                ) { result, ecpmLevel ->
                    if (result != null && result.isRewardPublished) {
                        viewModel.completeTask(vo.taskId, "")
                        ContinueDialog(
                            this,
                            result.rewardAmount.toString()
                        ) {
                           handleContinueEarn()
                        }.show()
                    }
                }
            }
            "WITHDRAW" -> {
                startActivity(Intent(this, WithdrawActivity::class.java))
            }
            "BROWSE" -> {
                // BROWSE tasks are routed by jumpUrl. Only the red-packet route and the
                // self-relaunch route pass the task id and duration to a screen that times them.
                // Plain web links report completion as soon as the browser is opened.
                when {
                    //  红包群聊详情页
                    vo.jumpUrl == "app:red_packet" -> {

                        // Without a default group, the return leaves onDayTaskClick entirely and
                        // no screen is opened.
                        val red = App.instance.defaultGroup
                        if (red == null) {
                            toast("红包群不存在")
                            return
                        }
                        //启动到红包群对应的聊天
                        RedPacketGroupDetailActivity.startWithBrowseTask(
                            this,
                            red.groupId,
                            red.groupName,
                            vo.taskId,
                            vo.browseDurationSeconds
                        )

                    }

                    // app:new_people_welfare -> 打开新人福利页并带上浏览任务
                    vo.jumpUrl == "app:new_people_welfare" -> {
                        startActivity(Intent(this, NewPeopleWelfareActivity::class.java)
                            .putExtra(EXTRA_BROWSE_TASK_ID, vo.taskId)
                            .putExtra(EXTRA_BROWSE_DURATION_SECONDS, vo.browseDurationSeconds)
                        )
                    }

                    vo.jumpUrl.startsWith("https://") || vo.jumpUrl.startsWith("http://") -> {
                        AppLauncher.openBrowser(this, vo.jumpUrl)

                        viewModel.completeTask(vo.taskId, "")

                    }

                    // 其他（如 app:eggs）-> 跳转到 MainActivity 的 invite 页
                    else -> {
                        // The pending task id and duration go into static fields on
                        // GoldEggsFragment before MainActivity starts. Only the "invite" tab
                        // choice travels in the intent.
                        GoldEggsFragment.pendingBrowseTaskId = vo.taskId
                        GoldEggsFragment.pendingBrowseDurationSeconds = vo.browseDurationSeconds
                        startActivity(Intent(this, MainActivity::class.java).putExtra("tab", "invite"))
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Returns true from launchAppByPackagePrefix when an app matching the package prefix was
     * launched. In that case sign-in is reported at once; otherwise sign-in waits for the
     * download's onCompleted.
     */
    private fun handleSignIn(welfare: WelfareActivityVO) {
        val installed = AppLauncher.launchAppByPackagePrefix(this, welfare.packageName)
        if (installed) {
            // 已安装则上报完成
            viewModel.signIn(welfare.taskId,"")

            ContinueDialog(
                this,
                welfare.rewardAmount.toString(),
                welfare.rewardCurrency == "CASH"
            ) {
                handleContinueEarn()

            }.show()
            return
        }
        // 未安装：启动下载流程
        try {
            // 尝试下载
            AppDownloader.downloadWithDialog(this,
                welfare.appName?:"",
                welfare.appIcon?:"",
                welfare.jumpUrl, binding.downloadCircleView, object : AppDownloader.DownloadCallback {
                    // Start, progress, cancel and error callbacks are left empty. A cancelled or
                    // failed download therefore reports no sign-in and gives no feedback from this
                    // screen.
                    override fun onStart() {

                    }

                    override fun onProgress(
                        progress: Float,
                        networkSpeed: Long
                    ) {

                    }

                    override fun onCompleted(file: File) {
                        // Sign-in is reported only when the downloaded file arrives; the app is
                        // not launched from here.
                        viewModel.signIn(welfare.taskId,"")

                        ContinueDialog(
                            this@NewPeopleWelfareActivity,
                            welfare.rewardAmount.toString(),
                            welfare.rewardCurrency == "CASH"
                        ) {
                          handleContinueEarn()
                        }.show()
                    }

                    override fun onCancel() {
                    }

                    override fun onError(throwable: Throwable) {
                    }
                })
        } catch (e: Exception) {
            // 下载失败
            Logger.error("downloadApp 失败: ${e.message}")
        }

    }


    /**
     * 浏览任务：开始计时，计时结束后领取收益
     */
    private fun startBrowseTaskTimer(taskId: String, durationSeconds: Int) {
        // Starting a new browse task resets the completion flag and cancels any running browse
        // timer, so only one can be active.
        browseTaskId = taskId
        browseCompleted = false
        browseTimer?.cancel()

        // Negative durations are clamped to 0. For example, 15 seconds gives 15 000 ms and the
        // label "浏览15秒".
        val totalMillis = durationSeconds.coerceAtLeast(0) * 1000L
        if (totalMillis <= 0L) {
            browseCompleted = true
            // A zero-length task is marked complete right away, and the banner and toast appear
            // only from the reportTaskComplete callback.
            viewModel.reportTaskComplete(taskId, "", {
                binding.llLldjs.visibility = android.view.View.VISIBLE
                binding.tvLldjs.text = "奖励已到账"
                toast("浏览任务完成")
            })
            return
        }

        binding.llLldjs.visibility = android.view.View.VISIBLE
        binding.tvLldjs.text = "浏览${durationSeconds}秒"

        // The timer receives this activity and the task id, and is kept so that it can be
        // cancelled.
        browseTimer =BrowseTimer(totalMillis, this,taskId).start()
    }

    /**
     * endTimestamp 结束时间(ms)
     */
    private fun startCountdown(endTimestamp: Long) {
        // Cancelling first guarantees that at most one activity countdown runs. An end time that
        // is already past renders zeros without starting a timer.
        countDownTimer?.cancel()
        val now = System.currentTimeMillis()
        val remainingMillis = endTimestamp - now
        if (remainingMillis <= 0) {
            updateCountdown(0)
            return
        }

        countDownTimer = WelfareCountdownTimer(remainingMillis, this)
            .start()
    }

    /** 限时任务下次重置：每天默认凌晨 00:00:00 */
    internal fun startLimitTaskCountdown() {
        limitTaskTimer?.cancel()
        // Uses the default time zone. Adding a day and then zeroing the time fields gives the next
        // local midnight, so at 21:30:00 the remaining time is 2.5 hours.
        val nextMidnight = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val remainingMillis = nextMidnight - System.currentTimeMillis()
        // The label is filled in immediately, before the timer starts ticking.
        updateLimitTaskCountdown(remainingMillis)
        limitTaskTimer = LimitTaskCountdownTimer(remainingMillis, this).start()
    }



    /**
     * Days are not wrapped, while the smaller units are taken modulo the next larger unit. For
     * example, 90 061 000 ms renders as 01, 01, 01, 01.
     */
    internal fun updateCountdown(millis: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

        binding.tvDay.text = String.format(Locale.getDefault(), "%02d", days)
        binding.tvHour.text = String.format(Locale.getDefault(), "%02d", hours)
        binding.tvMinute.text = String.format(Locale.getDefault(), "%02d", minutes)
        binding.tvSecond.text = String.format(Locale.getDefault(), "%02d", seconds)
    }

    internal fun updateLimitTaskCountdown(millis: Long) {
        // Hours are taken modulo 24, which is enough because the next midnight is never more than
        // a day away. At 21:30:00 the title reads "02:30:00即将重置".
        val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val duration = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        binding.tvLimitTaskTitle.text = "${duration}即将重置"

    }
    /**
     * Records the continue-earn click, then shows a rewarded ad. A published reward refreshes user
     * info and opens a dialog whose action calls this method again, so the loop repeats for as
     * long as the user keeps choosing to continue.
     */
    private fun handleContinueEarn(){
        viewModel.behaviorAdd(
            BehaviorTrigger.CONTINUE_EARN_CLICK.content,
        )
        viewModel.verifyTaku(
            this, "INCENTIVE_AD_REWARD", AdTrigger.EARN_COIN_REWARD.value, ""
        ) { result, ecpmLevel ->
            if (result != null && result.isRewardPublished) {
                App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                ContinueDialog(this, result.rewardAmount.toString()) {
                   handleContinueEarn()
                }.show()
            }
        }
    }
}
