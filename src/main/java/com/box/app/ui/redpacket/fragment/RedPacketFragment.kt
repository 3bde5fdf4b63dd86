/*
 * Group list tab backed by RedPacketViewModel: initData and pull-to-refresh send Dismiss, while
 * new group messages and becoming visible send Refresh, and every result arrives through uiState.
 * The uiState collector also sets the default group, the unread badge and the unread flow on App,
 * so those values update only while this fragment's view is started. Visibility changes switch
 * RedPacketMessageTimer's dialog on and off.
 */
package com.box.app.ui.redpacket.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.box.app.App
import com.box.app.base.BaseActivity
import com.box.app.common.RedPacketMessageTimer
import com.box.app.constants.BehaviorTrigger
import com.box.app.databinding.FragmentRedPacketBinding
import com.box.app.manager.UserManager
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity
import com.box.app.ui.redpacket.activity.RedPacketGroupSearchActivity
import com.box.app.ui.redpacket.adapter.RedPacketGroupAdapter
import com.box.app.ui.redpacket.vm.RedPacketEvent
import com.box.app.ui.redpacket.vm.RedPacketViewModel
import com.box.app.utils.AppLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 红包群列表页：展示本地红包群及未读数，下拉刷新从服务端同步。
 */
@AndroidEntryPoint
class RedPacketFragment : Hilt_RedPacketFragment<FragmentRedPacketBinding, RedPacketViewModel>() {

    @Inject
    lateinit var userManager: UserManager

    /**
     * Each tap records a behavior event before opening the detail screen; requireContext runs only
     * on a tap.
     */
    private val groupAdapter = RedPacketGroupAdapter { group ->
        viewModel.behaviorAdd(BehaviorTrigger.CHAT_LIST_ITEM_CLICK.content)
        RedPacketGroupDetailActivity.start(requireContext(), group.groupId, group.groupName)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRedPacketBinding {
        return FragmentRedPacketBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<RedPacketViewModel> = RedPacketViewModel::class.java

    override fun initData() {
        super.initData()
        binding.redPacketList.layoutManager = LinearLayoutManager(requireContext())
        binding.redPacketList.adapter = groupAdapter
        // The first load uses the same Dismiss intent as pull-to-refresh.
        viewModel.handleIntent(RedPacketEvent.Dismiss)
    }

    override fun initObserver() {
        super.initObserver()
        // Two child collectors under one repeatOnLifecycle(STARTED) block stop together when the
        // view stops and restart together when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        binding.refreshLayout.isRefreshing = state.loading
                        groupAdapter.submitList(state.groups)
                        // 首个群作为默认群，供首页任务和超级红包跳转
                        App.instance.defaultGroup = state.groups.firstOrNull()
                        // Sums unread over all groups; e.g. counts 3, 0 and 120 give 123, shown as
                        // "99+", while the flow still receives 123.
                        val unread = state.groups.sumOf { it.unreadCount }
                        binding.unreadBadge.visibility = if (unread > 0) View.VISIBLE else View.GONE
                        binding.unreadBadge.text = if (unread > 99) "99+" else unread.toString()
                        // tryEmit never suspends, so this collector is not held up by readers of
                        // the unread flow.
                        App.instance._redPacketUnreadFlow.tryEmit(unread)
                        state.errorMessage?.let { toast(it) }
                    }
                }
                launch {
                    // 群消息引擎发出新消息后重读本地群列表
                    App.getGroupMessageSender2().groupIds.collect {
                        // Each groupIds emission triggers one Refresh, whatever IDs it carries.
                        viewModel.handleIntent(RedPacketEvent.Refresh)
                    }
                }
            }
        }
    }

    override fun initClick() {
        super.initClick()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.handleIntent(RedPacketEvent.Dismiss)
        }
        binding.searchLayout.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.SEARCH_BOX_CLICK.content)
            startActivity(Intent(requireContext(), RedPacketGroupSearchActivity::class.java))
        }
        binding.customerIcon.setOnClickListener {
            // userManager is injected during attach by the Hilt base class, so it is set before
            // any click can fire.
            AppLauncher.openBrowser(requireActivity(), userManager.customerServiceUrl)
        }
        binding.joinGroupIcon.setOnClickListener {
            (activity as? BaseActivity<*, *>)?.showWechatGroupDialog()
        }
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        if (visible) {
            // Returning from a group page re-reads the local list, so its counts are current.
            viewModel.handleIntent(RedPacketEvent.Refresh)
            // The message timer's dialog stays enabled only while this list is visible.
            RedPacketMessageTimer.setShowDialogEnabled(true)
        } else {
            // Hiding the tab records a close event every time it happens.
            viewModel.behaviorAdd(BehaviorTrigger.RED_PACKET_GROUP_LIST_CLOSE.content)
            RedPacketMessageTimer.setShowDialogEnabled(false)
        }
    }
}
