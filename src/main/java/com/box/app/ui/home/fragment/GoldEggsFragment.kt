/*
 * Runs the egg-smashing reward screen. Each egg button passes a local cooldown and a server
 * eligibility check, then opens a confirm dialog. The gold egg then leads to a rewarded ad; the
 * silver egg leads to an interstitial ad, and the view model credits the reward after it closes. A
 * looping list of fixed reward lines scrolls every two seconds while the fragment is visible,
 * driven by a main-looper handler that startAutoScroll and pauseAutoScroll create and clear. A
 * browse task left in the companion's pending fields is picked up on the next visibility and timed
 * by a countdown that drives a banner and reports completion, while the coin label follows the
 * shared user state.
 */
package com.box.app.ui.home.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.ad.vm.AdsViewModel
import com.box.app.base.BaseActivity
import com.box.app.data.remote.model.SmashEggRewardVO
import com.box.app.databinding.ActivityGoldEggsBinding
import com.box.app.databinding.ItemEggRewardBinding
import com.box.app.manager.DailyAdLimitManager
import com.box.app.manager.UserManager
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.ContinueDialogBtnType
import com.box.app.ui.common.dialog.EggsRewardDialog
import com.box.app.ui.common.dialog.RiskControlGuideHelper
import com.box.app.ui.home.vm.GoldEggsViewModel
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.mine.IncomeRecordActivity
import com.box.app.utils.MainThreadHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ad.delegate.IntersAdStateDelegate
import model.AdEcpmInfo
import javax.inject.Inject
import ad.AdShowManager
import ad.UuidGenerator
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GoldEggsFragment : Hilt_GoldEggsFragment<ActivityGoldEggsBinding, GoldEggsViewModel>() {

    companion object {
        /**
         * Minimum gap after the gold egg ad closes before another gold tap goes on;
         * isEggInCooldown compares it with lastGoldEggAdClosedTime.
         */
        private const val GOLD_EGG_COOLDOWN_MS = 3000L
        /**
         * Same gap for silver, measured from lastSilverEggAdClosedTime, which SilverEggAdCallback
         * writes from outside the fragment.
         */
        private const val SILVER_EGG_COOLDOWN_MS = 5000L

        /**
         * Used both as the delay before the first auto-scroll step and as the gap between steps.
         */
        private const val AUTO_SCROLL_INTERVAL_MS = 2000L


        const val EXTRA_BROWSE_TASK_ID = "extra_browse_task_id"

        const val EXTRA_BROWSE_DURATION_SECONDS = "extra_browse_duration_seconds"

        /**
         * Task id waiting for the next time the fragment becomes visible;
         * onFragmentVisibilityChanged reads and clears it together with the duration.
         */
        @Volatile
        var pendingBrowseTaskId: String? = null

        /**
         * Browse length in seconds that goes with pendingBrowseTaskId; reset to 0 once consumed.
         */
        @Volatile
        var pendingBrowseDurationSeconds = 0
    }

    @Inject
    lateinit var userManager: UserManager

    /**
     * Stays 0 until the first gold ad closes, and isEggInCooldown treats 0 as no cooldown.
     */
    private var lastGoldEggAdClosedTime = 0L

    var lastSilverEggAdClosedTime = 0L

    private var browseTimer: android.os.CountDownTimer? = null
    private var browseTaskId: String? = null
    /**
     * Set when a countdown finishes or the duration is zero; hiding the fragment while a task id
     * is set and this is false shows the shortage toast.
     */
    var browseCompleted = false
    /**
     * Non-null while auto-scroll is scheduled; startAutoScroll uses it to avoid posting twice.
     */
    private var autoScrollHandler: android.os.Handler? = null
    /**
     * Adapter position of the next scroll target; it only grows, and the adapter maps it back into
     * the list with a modulo.
     */
    private var autoScrollPosition = 0
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // Once pauseAutoScroll has cleared the handler, the chain stops here instead of
            // rescheduling.
            val handler = autoScrollHandler ?: return
            autoScrollPosition++
            binding.rvRewards.smoothScrollToPosition(autoScrollPosition)
            // Reposts itself, so a single post keeps scrolling until the callbacks are removed.
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS)
        }
    }

    override fun getViewModelClass() = GoldEggsViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityGoldEggsBinding.inflate(inflater, container, false)

    override fun initData() {
        // Pads the top bar by the status bar height so its content sits below it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.top) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        // Pads only the root's bottom by the system bar inset; the top inset is handled on
        // binding.top.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                systemBars.bottom
            )
            insets
        }

        // Builds the list and starts auto-scroll during view setup; later visibility changes pause
        // and restart it.
        setupRewardList()
        binding.ivBack.visibility = View.GONE
        // Captured once and used by the ad calls inside the click lambdas below.
        val activity: FragmentActivity = requireActivity()
        binding.ivGoldEggsZa.setOnClickListener {
            // Checks run in order: risk control, then the local cooldown, then the server, so a
            // blocked or cooling tap sends no request.
            if (RiskControlGuideHelper.shouldBlockRewardedAd(requireActivity())) return@setOnClickListener
            if (isEggInCooldown(GOLD_EGG_COOLDOWN_MS, lastGoldEggAdClosedTime)) {
                toast("冷却中，请稍后重试")
                return@setOnClickListener
            }
            // DailyAdLimitManager gets the ad limit state before any branch is chosen.
            viewModel.checkSmashEggEligibility { vo ->
                DailyAdLimitManager.onServerResponse(vo.adLimitReached, vo.productUrl)
                // The first true branch wins: ad limit, then gold daily limit, then allowed, so a
                // response with several flags shows only one message.
                when {
                    vo.adLimitReached -> RiskControlGuideHelper.showAdLimitGuide(requireActivity())
                    vo.goldLimitReached -> toast("今日免费砸金蛋次数已用完，明天再来试试吧～")
                    !vo.allowed -> {
                        // A positive cooldownSeconds goes into the message; zero or less gives the
                        // generic no-eligibility toast.
                        if (vo.cooldownSeconds > 0) {
                            toast("砸金蛋冷却中，请 ${vo.cooldownSeconds} 秒后再试")
                        } else {
                            toast("暂无砸金蛋资格")
                        }
                    }
                    else -> {
                        // The rewarded ad starts only when the user confirms in this dialog.
                        val dialog = EggsRewardDialog(
                            requireContext(),
                            isGoldEggs = true,
                            continueBtnClick = {
                                viewModel.showRewardAd(
                                    activity,
                                    "SMASH_GOLDEN_EGG",
                                    AdTrigger.SMASH_GOLDEN_EGG.value,
                                    "",
                                    UuidGenerator.newRandomId(),
                                    { reward, _ ->
                                        if (reward?.isRewardPublished == true) {
                                            App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                                            ContinueDialog(
                                                requireContext(),
                                                amount = reward.rewardAmount.toString(),
                                                btnType = ContinueDialogBtnType.COLLECT_REWARD,
                                                continueBtnClick = {}
                                            ).show()
                                        }
                                    },
                                    {
                                        // Cooldown runs from ad close, not the tap. For example,
                                        // closed at 10 000 ms and tapped at 12 500 ms gives 2 500
                                        // elapsed, still under 3 000.
                                        lastGoldEggAdClosedTime = System.currentTimeMillis()
                                    }
                                )
                            }
                        )
                        dialog.show()
                    }
                }
            }
        }
        binding.ivSilverEggsZa.setOnClickListener {
            // Silver uses shouldBlockAdEntry instead of the rewarded-ad check used for gold.
            if (RiskControlGuideHelper.shouldBlockAdEntry(requireActivity())) return@setOnClickListener
            if (isEggInCooldown(SILVER_EGG_COOLDOWN_MS, lastSilverEggAdClosedTime)) {
                toast("冷却中，请稍后重试")
                return@setOnClickListener
            }
            viewModel.checkSmashEggEligibility { vo ->
                DailyAdLimitManager.onServerResponse(vo.adLimitReached, vo.productUrl)
                // Only the silver daily limit and allowed pick a branch here; adLimitReached goes
                // to DailyAdLimitManager above but chooses no branch.
                when {
                    vo.silverLimitReached -> toast("今日免费砸银蛋次数已用完，明天再来试试吧～")
                    !vo.allowed -> {
                        if (vo.cooldownSeconds > 0) {
                            toast("砸银蛋冷却中，请 ${vo.cooldownSeconds} 秒后再试")
                        } else {
                            toast("暂无砸银蛋资格")
                        }
                    }
                    else -> {
                        val dialog = EggsRewardDialog(
                            requireContext(),
                            isGoldEggs = false,
                            continueBtnClick = {
                                AdShowManager.showInterstitialAd(
                                    activity,
                                    SilverEggAdCallback(
                                        this,
                                        App.getAdsViewModel2(),
                                        AdTrigger.SMASH_SILVER_EGG.value
                                    ),
                                    isVip = false
                                )
                            }
                        )
                        dialog.show()
                    }
                }
            }
        }
        binding.tvRecord.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, IncomeRecordActivity::class.java))
        }
        // Does nothing when the host activity is not a BaseActivity.
        binding.ivJoinGroup.setOnClickListener {
            (activity as? BaseActivity<*, *>)?.showOfficialAccountDialog(userManager.wechatGroupQrUrl)
        }
    }

    /**
     * Keeps the fragment so that on close it can stamp the silver cooldown and request the reward
     * with the ad's eCPM, which is null when no info came back.
     */
    class SilverEggAdCallback(
        private val fragment: GoldEggsFragment,
        adViewModel: AdsViewModel,
        triggerSource: String
    ) : IntersAdStateDelegate(adViewModel, triggerSource) {

        override fun onAdShow(ecpmInfo: AdEcpmInfo?, adUnit: String?) {
            super.onAdShow(ecpmInfo, adUnit)
        }

        override fun onAdClose(ecpmInfo: AdEcpmInfo?, adUnit: String?) {
            super.onAdClose(ecpmInfo, adUnit)
            fragment.lastSilverEggAdClosedTime = System.currentTimeMillis()
            // The reward is requested only after close, and the dialog shows only when the view
            // model calls back with a result.
            fragment.viewModel.silverEggsReward(ecpmInfo?.ecpm) { reward ->
                showRewardDialog(fragment, reward)
            }
        }

        companion object {
            /**
             * Refreshes user info so the balance label updates, then shows the amount with a flag
             * that is true only for rewardType "cash".
             */
            private fun showRewardDialog(fragment: GoldEggsFragment, reward: SmashEggRewardVO) {
                App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                ContinueDialog(
                    fragment.requireContext(),
                    reward.rewardNum.toString(),
                    reward.rewardType == "cash",
                    ContinueDialogBtnType.COLLECT_REWARD,
                    {}
                ).show()
            }
        }
    }

    /**
     * Shows the given lines as an endless loop.
     */
    class EggRewardAdapter(
        private val rewards: List<String>
    ) : RecyclerView.Adapter<EggRewardAdapter.VH>() {

        class VH(val binding: ItemEggRewardBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemEggRewardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VH(binding)
        }

        /**
         * Int.MAX_VALUE items let the scroll position keep growing; an empty list reports 0, so
         * the modulo below never divides by zero.
         */
        override fun getItemCount(): Int = if (rewards.isEmpty()) 0 else Int.MAX_VALUE

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Wraps the position into the list; for example, position 53 with 50 entries reads
            // index 3.
            val text = rewards[position % rewards.size]
            val spannable = SpannableString(text)
            val 获得Index = text.indexOf("获得")
            // Highlight the coin amount between "获得" and "金币"
            val start = 获得Index + 2
            // When no 金币 follows, the highlight runs to the end of the text.
            val end = text.indexOf("金币", start).let { if (it < 0) text.length else it }
            // The span is set only when start is at least 1 and before end. In "…获得2610金币", start
            // lands on 2 and end on 金, so the span covers 2610.
            if (start in 1..<end) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF303E")),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.binding.rewardInfo.text = spannable
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Collects only while the view is at least STARTED and restarts on return, so a stopped
        // view gets no updates.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                App.userViewModel2.uiState.collect { newState ->
                    newState.userInfo?.let {
                        binding.tvCoinBalance.text = "金币余额：${it.coinBalance}"
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels the countdown and stops the scroll chain so neither touches the binding after
        // the view is gone.
        browseTimer?.cancel()
        browseTimer = null
        pauseAutoScroll()
        super.onDestroyView()
    }

    private fun isEggInCooldown(cooldownMs: Long, lastClosedTime: Long): Boolean {
        // Zero or less means this egg's ad has not closed yet in this instance, so no cooldown
        // applies.
        if (lastClosedTime <= 0) return false
        val elapsed = System.currentTimeMillis() - lastClosedTime
        // For example, silver closed at 10 000 ms and now is 14 000 ms: 4 000 is under 5 000, so
        // it is still cooling.
        return elapsed < cooldownMs
    }

    /**
     * Each line has 获得 and 金币 around a number, which the adapter highlights.
     */
    private fun buildFakeRewardList(): List<String> {
        return listOf(
            "辰***宇：砸金蛋获得2610金币",
            "柠***夏：砸银蛋获得426金币",
            "屿***川：砸金蛋获得1142金币",
            "晚***桐：砸银蛋获得571金币",
            "临***渊：砸金蛋获得2840金币",
            "知***柔：砸银蛋获得733金币",
            "景***朔：砸金蛋获得1465金币",
            "安***诺：砸银蛋获得382金币",
            "墨***凡：砸金蛋获得2375金币",
            "浅***瑶：砸银蛋获得647金币",
            "星***越：砸金蛋获得874金币",
            "云***汐：砸银蛋获得494金币",
            "驰***昭：砸金蛋获得1621金币",
            "初***菲：砸银蛋获得816金币",
            "寒***翰：砸金蛋获得2733金币",
            "思***琪：砸银蛋获得538金币",
            "柏***铭：砸金蛋获得956金币",
            "雨***茹：砸银蛋获得341金币",
            "曜***离：砸金蛋获得1308金币",
            "芷***晴：砸银蛋获得882金币",
            "钧***风：砸金蛋获得1744金币",
            "灵***薇：砸银蛋获得604金币",
            "弈***浩：砸金蛋获得729金币",
            "梦***岚：砸银蛋获得765金币",
            "骁***恒：砸金蛋获得1257金币",
            "沁***茉：砸银蛋获得453金币",
            "烬***行：砸金蛋获得2920金币",
            "素***萱：砸银蛋获得841金币",
            "祈***宸：砸金蛋获得1063金币",
            "冰***洛：砸银蛋获得322金币",
            "泽***言：砸金蛋获得1536金币",
            "舒***楠：砸银蛋获得688金币",
            "凌***谦：砸金蛋获得811金币",
            "南***柠：砸银蛋获得517金币",
            "若***扬：砸金蛋获得1389金币",
            "念***彤：砸银蛋获得925金币",
            "舟***远：砸金蛋获得648金币",
            "清***雅：砸银蛋获得559金币",
            "亦***硕：砸金蛋获得1672金币",
            "芸***漫：砸银蛋获得366金币",
            "朔***彬：砸金蛋获得987金币",
            "佳***悦：砸银蛋获得794金币",
            "珩***凯：砸金蛋获得2246金币",
            "慕***希：砸银蛋获得478金币",
            "洛***喆：砸金蛋获得775金币",
            "棠***冉：砸银蛋获得623金币",
            "俞***峻：砸金蛋获得1194金币",
            "芮***可：砸银蛋获得542金币",
            "裴***聪：砸金蛋获得1428金币",
            "陶***伊：砸银蛋获得867金币"
        )
    }

    private fun setupRewardList() {
        binding.rvRewards.layoutManager = LinearLayoutManager(requireContext())
        val adapter = EggRewardAdapter(buildFakeRewardList())
        binding.rvRewards.adapter = adapter
        startAutoScroll()
    }

    private fun startAutoScroll() {
        // Prevents a second call from starting a parallel runnable chain.
        if (autoScrollHandler != null) return
        val handler = android.os.Handler(Looper.getMainLooper())
        // The first step comes one interval after start.
        handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL_MS)
        autoScrollHandler = handler
    }

    private fun pauseAutoScroll() {
        // Clearing the handler lets the next startAutoScroll resume from the current position.
        autoScrollHandler?.removeCallbacks(autoScrollRunnable)
        autoScrollHandler = null
    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            startAutoScroll()
            // Both pending fields are cleared before acting, so a task starts once even if
            // visibility flips again.
            val pendingTaskId = pendingBrowseTaskId
            val pendingDuration = pendingBrowseDurationSeconds
            pendingBrowseTaskId = null
            pendingBrowseDurationSeconds = 0
            // A pending duration without a task id is dropped.
            if (!pendingTaskId.isNullOrEmpty()) {
                startBrowseTaskTimer(pendingTaskId, pendingDuration)
            }
        } else {
            pauseAutoScroll()
            // Leaving with an unfinished task only shows a toast here.
            if (!browseTaskId.isNullOrEmpty() && !browseCompleted) {
                toast("浏览时长不足，未获得奖励")
            }
        }
    }

    override fun onTabShown() {
        super.onTabShown()
        // Asks for fresh user info on every tab show so the balance observer gets new data.
        App.userViewModel2.handleIntent(UserAction.UpdateUserInfo.INSTANCE)
    }

    /**
     * Ticks every 1000 ms, writes the remaining seconds into the banner and reports the task when
     * time runs out.
     */
    class BrowseCountDownTimer(
        millisInFuture: Long,
        private val fragment: GoldEggsFragment,
        private val browseTaskId: String
    ) : android.os.CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            // Set before the report, so hiding the fragment after the timer ends never shows the
            // shortage toast, even if reporting fails.
            fragment.browseCompleted = true
            fragment.viewModel.reportTaskComplete(
                browseTaskId,
                "",
                {
                    showRewardCredited(fragment)
                },
                { message ->
                    hideBannerOnFailure(fragment, message)
                }
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up to whole seconds: 4 001 ms left shows 5, and 1 000 ms shows 1.
            val seconds = ((millisUntilFinished + 999) / 1000).toInt()
            fragment.binding.tvLldjs.text = "浏览${seconds}秒"
        }

        /**
         * On success the banner shows the credited text for 5 000 ms, then hides.
         */
        private fun showRewardCredited(fragment: GoldEggsFragment) {
            with(fragment) {
                binding.tvLldjs.text = "奖励已到账"
                MainThreadHelper.mainHandler.postDelayed({
                    hideBanner(fragment)
                }, 5000)
                toast("浏览任务完成")
            }
        }

        /**
         * On failure the banner is hidden at once.
         */
        private fun hideBannerOnFailure(fragment: GoldEggsFragment, it: String) {
            with(fragment) {
                hideBanner(fragment)
            }
        }

        private fun hideBanner(fragment: GoldEggsFragment) {
            with(fragment) {
                binding.llLldjs.visibility = View.GONE
            }
        }
    }
    /**
     * Replaces any running countdown and resets the completion flag for the new task.
     */
    private fun startBrowseTaskTimer(taskId: String, browseDurationSeconds: Int) {
        browseTaskId = taskId
        browseCompleted = false
        browseTimer?.cancel()

        val safeSeconds = browseDurationSeconds.coerceAtLeast(0)
        // Negative input counts as 0; for example, 30 seconds becomes 30 000 ms.
        val durationMs = safeSeconds * 1000L
        // A zero length reports completion right away; the banner appears only on success, and
        // failures are ignored.
        if (durationMs <= 0) {
            browseCompleted = true
            viewModel.reportTaskComplete(taskId, "",
                {
                    binding.llLldjs.visibility = View.VISIBLE
                    binding.tvLldjs.text = "奖励已到账"
                    toast("浏览任务完成")
                },
                {_ -> }
            )
            return
        }
        binding.llLldjs.visibility = View.VISIBLE
        binding.tvLldjs.text = "浏览${safeSeconds}秒"
        // The timer keeps the fragment and task id, and onDestroyView cancels it through
        // browseTimer.
        browseTimer = BrowseCountDownTimer(durationMs, this, taskId).also { it.start() }

    }
}
