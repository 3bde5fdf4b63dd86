/*
 * Task list tab that shows the list held in the activity-scoped HomeViewModel instead of loading
 * its own data; XswTaskListViewModel is only handed to BaseFragment and is not read here. Rows are
 * rendered by XswTaskAdapter and a tap opens the task detail through XSSDK. Because the state
 * lives in the activity's view model, the list survives this fragment's view recreation.
 */
package com.box.app.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.box.app.common.DeviceIDManager
import com.box.app.databinding.FragmentXswTaskListBinding
import com.box.app.ui.home.adapter.XswTaskAdapter
import com.box.app.ui.home.vm.HomeViewModel
import com.box.app.ui.home.vm.XswTaskListViewModel
import com.lingku.xuanshang.XSSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 高佣任务专区：悬赏蛙任务列表，数据与分页来自与首页共享的 HomeViewModel
 */
@AndroidEntryPoint
class XswTaskListFragment :
    Hilt_XswTaskListFragment<FragmentXswTaskListBinding, XswTaskListViewModel>() {

    /** 与 Activity 共享的 HomeViewModel（首页触底时在其中加载下一页） */
    private val sharedHomeViewModel: HomeViewModel by activityViewModels()

    /**
     * Created with the fragment rather than its view, so it outlives view recreation;
     * requireActivity runs only on a tap, and a missing OAID is sent as an empty string.
     */
    private val xswTaskAdapter = XswTaskAdapter { item, _ ->
        // 打开悬赏蛙任务详情
        XSSDK.show(requireActivity(), DeviceIDManager.instance.getOaid().orEmpty(), "task_union_detail?task_id=${item.taskId}")
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentXswTaskListBinding {
        return FragmentXswTaskListBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<XswTaskListViewModel> = XswTaskListViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.xswTaskList.layoutManager = LinearLayoutManager(requireContext())
        binding.xswTaskList.adapter = xswTaskAdapter
        // viewLifecycleOwner with repeatOnLifecycle(STARTED) stops collection when the view stops,
        // restarts it on return and cancels it when the view is destroyed, so binding is never
        // touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedHomeViewModel.getXswTaskListState().collect { state ->
                    xswTaskAdapter.submitList(state.records)
                }
            }
        }
    }

    companion object {
        fun newInstance() = XswTaskListFragment()
    }
}
