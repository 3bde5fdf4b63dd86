/*
 * Shows game tasks in a vertical list and, on a tap, opens that game's detail page through TJSDK.
 * The fragment holds no data of its own: it observes the game list state of the activity-scoped
 * HomeViewModel and resubmits the records on every emission while its view is at least started.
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
import com.box.app.base.BaseViewModel
import com.box.app.common.DeviceIDManager
import com.box.app.databinding.FragmentCplGameListBinding
import com.box.app.ui.home.adapter.GameTaskAdapter
import com.box.app.ui.home.vm.HomeViewModel
import com.fc.tjcpl.sdk.TJSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 精品游戏抢先玩：91淘金 CPL 游戏列表，数据与分页来自与首页共享的 HomeViewModel
 */
@AndroidEntryPoint
class CplGameListFragment :
    Hilt_CplGameListFragment<FragmentCplGameListBinding, BaseViewModel>() {

    /** 与 Activity 共享的 HomeViewModel（首页触底时在其中加载更多） */
    private val sharedHomeViewModel: HomeViewModel by activityViewModels()

    /**
     * Built once per fragment instance and attached again to each new view in onViewCreated; the
     * click callback receives the tapped item, and its second argument is ignored.
     */
    private val gameTaskAdapter = GameTaskAdapter { item, _ ->
        // 打开 91淘金 游戏详情
        TJSDK.showDetail(requireActivity(), item.idTask.toString(), DeviceIDManager.instance.getOaid().orEmpty())
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCplGameListBinding {
        return FragmentCplGameListBinding.inflate(inflater, container, false)
    }

    /**
     * The fragment's own view model is the plain BaseViewModel; the list data comes from
     * sharedHomeViewModel.
     */
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCplGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCplGameList.adapter = gameTaskAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so no updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedHomeViewModel.getGameListState().collect { state ->
                    gameTaskAdapter.submitList(state.records)
                }
            }
        }
    }

    companion object {
        fun newInstance() = CplGameListFragment()
    }
}
