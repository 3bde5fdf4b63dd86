/*
 * Shows a red-packet group chat screen. It reads the group id and name from the launching intent,
 * asks the view model to load that group, and draws the resulting title, online count and message
 * list from a state flow that is collected only while the activity is started. An optional browse
 * task, passed as a task id and a duration, runs a one-second countdown and reports completion to
 * the view model when it ends; leaving early only shows a notice. Message cards, a draggable
 * floating chest and a one-tap button each dispatch a rewarded-ad action, and a published reward
 * opens a dialog whose continue button chains another ad. A second flow of group ids triggers a
 * reload whenever it emits this screen's group id.
 */
package com.box.app.ui.redpacket.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.base.BaseActivity
import com.box.app.common.DeviceIDManager
import com.box.app.common.DraggableTouchListener
import com.box.app.common.RedPacketMessageTimer
import com.box.app.common.RedPacketRewardTimer
import com.box.app.constants.BehaviorTrigger
import com.box.app.databinding.FragmentRedPacketGroupDetailBinding
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.ContinueDialogBtnType
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.redpacket.adapter.RedPacketMessageAdapter
import com.box.app.ui.redpacket.vm.ChatMessage
import com.box.app.ui.redpacket.vm.RedPacketAction
import com.box.app.ui.redpacket.vm.RedPacketGroupDetailUiState
import com.box.app.ui.redpacket.vm.RedPacketGroupDetailViewModel
import com.box.app.utils.Logger
import com.box.app.utils.OaidHelper
import com.fc.tjcpl.sdk.TJSDK
import com.lingku.xuanshang.XSSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RedPacketGroupDetailActivity :
    Hilt_RedPacketGroupDetailActivity<FragmentRedPacketGroupDetailBinding, RedPacketGroupDetailViewModel>() {

    val TAG = "RedPacketGroupDetailActivity"

    /**
     * Created in initData, started on every resume, and has its dialog dismissed on pause and on
     * destroy.
     */
    private var redPackageTimer: RedPacketRewardTimer? = null
    /**
     * Holds the running countdown so a restart or onDestroy can cancel it; it is null when no
     * browse task was started and after destroy.
     */
    private var browseTimer: CountDownTimer? = null
    /**
     * Set only by startBrowseTaskTimer; exitPage treats a non-empty value as proof that a browse
     * task is in progress.
     */
    private var browseTaskId: String? = null
    /**
     * Becomes true when the countdown finishes or the duration is zero, before the completion
     * report returns, so exitPage stops warning even while that request is still pending.
     */
    var browseCompleted = false

    /**
     * Fixed notice strings; initNotice inflates each one into its own TextView inside the flipper.
     */
    private val noticeList = listOf(
        "恭喜 张** 抢到 8.88 元红包",
        "恭喜 李** 抢到 16.66 元红包",
        "恭喜 王** 抢到 66.66 元红包",
    )

    lateinit var messageAdapter: RedPacketMessageAdapter
    /**
     * Filled from the intent in initData and compared with every id emitted by the group message
     * sender flow.
     */
    var groupId: String = ""
    var groupName: String = ""

    /**
     * Counts down in 1000 ms steps, writing the remaining seconds into the browse label and
     * reporting the task once it reaches zero.
     */
    private inner class BrowseTaskTimer(
        millisInFuture: Long,
        private val taskId: String,
    ) : CountDownTimer(millisInFuture, 1000) {
        /**
         * On success the label changes to a reward message and a toast is shown; on failure the
         * whole countdown row is hidden. The group id is always sent as empty here.
         */
        override fun onFinish() {
            this@RedPacketGroupDetailActivity.browseCompleted = true
            this@RedPacketGroupDetailActivity.viewModel.reportTaskComplete(
                taskId = taskId,
                groupId = "",
                successCb = {
                    this@RedPacketGroupDetailActivity.binding.tvLldjs.text = "奖励已到账"
                    this@RedPacketGroupDetailActivity.toast("浏览任务完成")
                },
                failCb = {
                    this@RedPacketGroupDetailActivity.binding.llLldjs.visibility = View.GONE
                },
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so the label never reads 0 before onFinish runs: 4001 ms gives (4001 +
            // 999) / 1000 = 5, and 4000 ms gives 4.
            val remaining = ((millisUntilFinished + 999) / 1000).toInt()
            this@RedPacketGroupDetailActivity.binding.tvLldjs.text = "浏览${remaining}秒"
        }
    }

    override fun getViewModelClass(): Class<RedPacketGroupDetailViewModel> {
        return RedPacketGroupDetailViewModel::class.java
    }

    /**
     * start puts no browse extras, so initData finds no task id and never starts a countdown.
     */
    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_GROUP_NAME = "extra_group_name"

        private const val EXTRA_BROWSE_TASK_ID = "extra_browse_task_id"
        private const val EXTRA_BROWSE_DURATION_SECONDS = "extra_browse_duration_seconds"

        fun start(
            context: Context,
            groupId: String,
            groupName: String,
        ) {
            val intent = Intent(context, RedPacketGroupDetailActivity::class.java)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(EXTRA_GROUP_NAME, groupName)
            context.startActivity(intent)
        }

        /**
         * A durationSeconds of zero or less makes initData report completion at once, with no
         * countdown shown.
         */
        fun startWithBrowseTask(
            context: Context,
            groupId: String,
            groupName: String,
            taskId: String,
            durationSeconds: Int,
        ) {
            val intent = Intent(context, RedPacketGroupDetailActivity::class.java)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(EXTRA_GROUP_NAME, groupName)
                .putExtra(EXTRA_BROWSE_TASK_ID, taskId)
                .putExtra(EXTRA_BROWSE_DURATION_SECONDS, durationSeconds)
            context.startActivity(intent)
        }
    }

    /**
     * Each emitted state replaces the title and the list and scrolls to the last item; an empty
     * list gives -1, which is coerced to position 0. The online count is written only when
     * positive, so a zero count keeps the earlier text. A toast appears for every emission that
     * carries a non-null errorMessage.
     */
    private inner class RedPacketStateCollector : FlowCollector<RedPacketGroupDetailUiState> {
        override suspend fun emit(value: RedPacketGroupDetailUiState) {
            binding.tvGroupTitle.text = value.groupName
            if (value.onlineCount > 0) {
                binding.tvOnlineCount.text = "${value.onlineCount}人在线蹲红包"
            }
            messageAdapter.submitList(value.messages)
            binding.rvMessageList.scrollToPosition((value.messages.size - 1).coerceAtLeast(0))
            val err = value.errorMessage
            if (err != null) {
                toast(err)
            }
        }
    }

    /**
     * Reloads the group with the current id and name only when the emitted id matches groupId; all
     * other ids are logged and ignored.
     */
    private inner class SenderStateCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            com.box.app.utils.Logger.log(TAG, "onGroupMessageSenderStateChanged: groupId: $value, curGroupId: $groupId")
            if (value == groupId) {
                com.box.app.utils.Logger.log(TAG, "onGroupMessageSenderStateChanged>>>>>>>")
                viewModel.dispatchIntent(RedPacketAction.LoadGroup(groupId, groupName))
            }
        }
    }

    override fun initClick() {
        super.initClick()
        binding.ivBack.setOnClickListener {
            exitPage()
        }
        // A null text becomes an empty string through orEmpty. The input is cleared and loses
        // focus after the action is dispatched.
        binding.btnSend.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.SEND_BTN_CLICK.content)
            val content = binding.etInput.text?.toString()
            viewModel.dispatchIntent(RedPacketAction.SendText(content.orEmpty()))
            binding.etInput.text?.clear()
            binding.etInput.clearFocus()
        }
    }

    /**
     * Shared by the back arrow and the system back key. It warns only when a browse task exists
     * and is not yet complete, and it finishes the activity in both cases.
     */
    private fun exitPage() {
        val taskId = browseTaskId
        if (!taskId.isNullOrEmpty() && !browseCompleted) {
            toast("浏览时长不足，未获得奖励")
        }
        finish()
    }

    override fun onBackPressed() {
        exitPage()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        super.initData()

        val topBar: LinearLayout = binding.topBar
        setupWindowInsetsForTopBar(topBar)

        initMessageList()
        initNotice()

        groupId = intent.getStringExtra(EXTRA_GROUP_ID).orEmpty()
        groupName = intent.getStringExtra(EXTRA_GROUP_NAME).orEmpty()
        binding.tvGroupTitle.text = groupName
        binding.ivYjlq.visibility = View.GONE
        // Falls back to a fixed schedule text when App.instance.scheduleCopy is null.
        binding.tvGroupDesc.text = App.instance.scheduleCopy ?: "每日10点、14点、16点大额红包来袭"

        viewModel.dispatchIntent(RedPacketAction.LoadGroup(groupId, groupName))

        // The countdown starts only when a non-empty task id extra is present; a missing duration
        // extra reads as 0, which leads to immediate completion.
        intent.getStringExtra(EXTRA_BROWSE_TASK_ID)
            ?.takeIf { it.isNotEmpty() }
            ?.let { taskId ->
                val durationSeconds = intent.getIntExtra(EXTRA_BROWSE_DURATION_SECONDS, 0)
                startBrowseTaskTimer(taskId, durationSeconds)
            }

        // 埋点:聊天页进入
        viewModel.behaviorAdd(BehaviorTrigger.CHAT_PAGE_INTO.content)

        redPackageTimer = RedPacketRewardTimer()

        // Deferred until after layout so the root view's width and height are measured; before
        // layout both would read 0 and the drag bounds would collapse.
        binding.root.post {
            val screenWidth = binding.root.width.toFloat()
            val screenHeight = binding.root.height.toFloat()
            // Pixels subtracted from the root height to form the vertical bound given to both
            // draggable views.
            val office = 100
            //可抽奖盲盒
            binding.lottieViewContainer.setOnTouchListener(
                DraggableTouchListener(screenWidth, (screenHeight - office)) {
                    // A tap on the floating chest plays a rewarded ad. A published reward
                    // refreshes user info and opens a dialog whose button starts the continue-earn
                    // chain.
                    viewModel.dispatchIntent(
                        RedPacketAction.ShowRewardAd(
                            activity = this,
                            scenario = "FLOATING_CHEST",
                            step = AdTrigger.RED_PACKET_GROUP_OFFICE_REWARD.value,
                            adResourceId = "",
                        ) { vo, _ ->
                            if (vo?.isRewardPublished == true) {
                                // 刷新用户信息
                                App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                                ContinueDialog(this, vo.rewardAmount.toString()) {
                                    handleContinueEarn()
                                }.show()
                            }
                        },
                    )
                },
            )
            //一键领取
            binding.ivYjlq.setOnTouchListener(
                DraggableTouchListener(screenWidth, (screenHeight - office)) {
                    // Same flow as the chest, except that the dialog uses the COLLECT_REWARD
                    // button type.
                    viewModel.dispatchIntent(
                        RedPacketAction.ShowRewardAd(
                            activity = this,
                            scenario = "GROUP_RED_PACKET_WELFARE",
                            step = AdTrigger.RED_PACKET_GROUP_OFFICE_REWARD.value,
                            adResourceId = "",
                        ) { vo, _ ->
                            if (vo?.isRewardPublished == true) {
                                // 刷新用户信息
                                App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                                ContinueDialog(
                                    this,
                                    vo.rewardAmount.toString(),
                                    btnType = ContinueDialogBtnType.COLLECT_REWARD
                                ) {
                                    handleContinueEarn()
                                }.show()
                            }
                        },
                    )
                },
            )
        }
    }

    override fun getViewBinding(): FragmentRedPacketGroupDetailBinding {
        return FragmentRedPacketGroupDetailBinding.inflate(layoutInflater)
    }

    override fun useImmersiveStatusBar(): Boolean = true

    /**
     * repeatOnLifecycle cancels both child collectors when the activity stops and relaunches them
     * on start, so no UI updates run while the screen is in the background.
     */
    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.detailState.collect(RedPacketStateCollector())
                }
                launch {
                    App.getGroupMessageSender2().groupIds.collect(SenderStateCollector())
                }
            }
        }
    }

    /**
     * The close event is recorded first. The browse timer is cancelled so its onFinish cannot
     * report after destruction, and the view model's message send timer is stopped.
     */
    override fun onDestroy() {

        viewModel.behaviorAdd(BehaviorTrigger.CHAT_PAGE_CLOSE.content)

        browseTimer?.cancel()
        browseTimer = null

        super.onDestroy()
        redPackageTimer?.dismissDialog()
        redPackageTimer = null
        viewModel.stopMessageSendTimer()
    }

    /**
     * Stops RedPacketMessageTimer from showing dialogs while the screen is not in the foreground;
     * onResume switches this back on.
     */
    override fun onPause() {
        super.onPause()
        redPackageTimer?.dismissDialog()
        RedPacketMessageTimer.setShowDialogEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        redPackageTimer?.startTimer()
        RedPacketMessageTimer.setShowDialogEnabled(true)
    }

    private fun initMessageList() {
        // The first callback handles task message clicks. The second plays an ad for a red-packet
        // card, using the card's activityIdValue as the ad resource id, and then records the
        // click.
        messageAdapter = RedPacketMessageAdapter({
            handleTaskClick(it)
        }, { message ->
            viewModel.dispatchIntent(
                RedPacketAction.ShowRewardAd(
                    activity = this,
                    scenario = "GROUP_RED_PACKET_WELFARE",
                    step = AdTrigger.RED_PACKET_GROUP_CHAT_REWARD.value,
                    adResourceId = message.activityIdValue,
                ) { vo, _ ->
                    if (vo?.isRewardPublished == true) {
                        // 刷新用户信息
                        App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                        ContinueDialog(
                            this,
                            vo.rewardAmount.toString()
                        ) {
                            handleContinueEarn()
                        }.show()
                    }
                },
            )

            // 埋点:点击聊天页红包卡片
            viewModel.behaviorAdd(BehaviorTrigger.RED_PACKET_IN_GROUP_CLICK.content)
        })

        binding.rvMessageList.apply {
            layoutManager = LinearLayoutManager(this@RedPacketGroupDetailActivity)
            adapter = messageAdapter
        }
    }

    private fun initNotice() {
        // Clears old children so that running this again does not duplicate the notices.
        binding.vfNotice.removeAllViews()

        // 创建公告文本View
        val inflater = LayoutInflater.from(this)
        noticeList.forEach { notice ->
            val textView = inflater.inflate(
                android.R.layout.simple_list_item_1,
                binding.vfNotice,
                false
            ) as TextView

            textView.apply {
                text = notice
                // 0xFFFF303E is a Long literal because it exceeds Int.MAX_VALUE; toInt keeps the
                // same 32 ARGB bits as the colour int.
                setTextColor(0xFFFF303E.toInt()) // 红色文字
                textSize = 12f
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
            }

            binding.vfNotice.addView(textView)
        }

        //开始滚动
        binding.vfNotice.startFlipping()
    }

    /**
     * Resets the completion flag and cancels any earlier countdown before starting a new one.
     * Negative durations are clamped to 0; for example, 15 seconds gives 15000 ms and an initial
     * label of 15 seconds.
     */
    private fun startBrowseTaskTimer(taskId: String, durationSeconds: Int) {
        browseTaskId = taskId
        browseCompleted = false
        browseTimer?.cancel()

        val totalMs = (durationSeconds).coerceAtLeast(0) * 1000L
        // Zero-duration path: the row is shown only after a successful report, and no failure
        // callback is passed, so a failed report leaves the row hidden.
        if (totalMs <= 0L) {
            browseCompleted = true
            viewModel.reportTaskComplete(
                taskId = taskId,
                groupId = "",
                successCb = {
                    binding.llLldjs.visibility = View.VISIBLE
                    binding.tvLldjs.text = "奖励已到账"
                    toast("浏览任务完成")
                },
            )
            return
        }

        binding.llLldjs.visibility = View.VISIBLE
        binding.tvLldjs.text = "浏览${durationSeconds}秒"
        browseTimer = BrowseTaskTimer(totalMs, taskId).start()
    }

    /**
     * Each published reward opens a new dialog whose button calls this method again, so the chain
     * lasts as long as every ad returns a published reward and the button is pressed.
     */
    private fun handleContinueEarn() {
        // 埋点:继续赚钱按钮
        viewModel.behaviorAdd(BehaviorTrigger.CONTINUE_EARN_CLICK.content)
        viewModel.dispatchIntent(
            RedPacketAction.ShowRewardAd(
                activity = this,
                scenario = "CONTINUOUS_INCENTIVE_RED_PACKET",
                step = AdTrigger.EARN_COIN_REWARD.value,
                adResourceId = "",
            ) { vo, _ ->
                if (vo?.isRewardPublished == true) {
                    App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
                    ContinueDialog(
                        this,
                        vo.rewardAmount.toString()
                    ) {
                        handleContinueEarn()
                    }.show()
                }
            },
        )
    }

    /**
     * A missing third-party task id becomes an empty string. The device OAID is used when
     * OaidHelper accepts it, with a null value turned into an empty string; otherwise
     * OaidHelper.fallbackId() is used.
     */
    private fun handleTaskClick(it: ChatMessage.TaskMessage) {
        val taskId = it.cardJsonValue.task?.thirdPartyTaskId ?: ""
        // Only a result equal to true counts as valid, so any other result falls through to the
        // fallback id.
        val oaid = OaidHelper.let { helper ->
            helper.isValid(DeviceIDManager.instance.getOaid()) == true
        }.let { isOaidValid ->
            if (isOaidValid) DeviceIDManager.instance.getOaid() ?: "" else OaidHelper.fallbackId()
        }
        // The task is routed by platform type: "BOUNTY" opens XSSDK with a detail path carrying
        // the task id, "GAME" opens TJSDK, and any other value is only logged.
        if (it.cardJsonValue.taskPlatformType == "BOUNTY"){
            XSSDK.show(this, oaid, "task_union_detail?task_id=$taskId")
        }else if(it.cardJsonValue.taskPlatformType == "GAME"){
            TJSDK.showDetail(this, taskId, oaid)
        }else{
            Logger.log(TAG, "未知任务类型: ${it.cardJsonValue.taskPlatformType}")
        }
    }


}
