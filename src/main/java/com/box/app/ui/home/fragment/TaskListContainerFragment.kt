/*
 * A home-screen fragment hosts a ViewPager2 and a TabLayout whose tabs mirror TabType entries. It
 * keeps the two in sync both ways and reports each selected type to the activity-scoped
 * HomeViewModel. The page list (fragments) and visibleTypes are parallel lists sharing one index;
 * setupViewPager fills them before setupTabLayout reads visibleTypes. The CPL_GAME tab starts
 * hidden unless the game list has already finished loading with records. After that,
 * observeGameListState adds or removes the tab as later states settle, and isCplTabAdded keeps it
 * from being added or removed twice.
 */
package com.box.app.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.box.app.base.BaseViewModel
import com.box.app.databinding.FragmentTaskListContainerBinding
import com.box.app.ui.home.vm.HomeViewModel
import com.box.app.ui.home.vm.TabType
import com.box.app.utils.Logger
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 列表容器，包含TabLayout和ViewPager，TabLayout用于切换不同的Tab
 */
@AndroidEntryPoint
class TaskListContainerFragment :
    Hilt_TaskListContainerFragment<FragmentTaskListContainerBinding, BaseViewModel>() {

    /** 与 Activity 共享的 HomeViewModel */
    private val sharedHomeViewModel: HomeViewModel by activityViewModels()

    /** 当前 ViewPager 里实际挂载的 Fragment 列表 */
    private val fragments = mutableListOf<Fragment>()

    /** 当前实际显示的 Tab 类型，按 ViewPager / TabLayout 的实际顺序排列。 */
    private val visibleTypes = mutableListOf<TabType>()

    /** 精品游戏 Tab 当前是否已加入列表 */
    private var isCplTabAdded = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTaskListContainerBinding {
        return FragmentTaskListContainerBinding.inflate(inflater, container, false)
    }

    /**
     * The generic parent's view model slot is filled with plain BaseViewModel, while tab state is
     * read from and written to sharedHomeViewModel.
     */
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 精品 Tab 默认隐藏；只有首次加载完成且确实有数据时再显示。
        val initialState = sharedHomeViewModel.getGameListState().value
        // For example, loading=false with 3 records builds the CPL page up front, while
        // loading=true or 0 records builds only the XSW_TASK page.
        val hasInitialCplData = !initialState.loading && initialState.records.isNotEmpty()
        // This must run before setupTabLayout, because the tabs are created from visibleTypes
        // filled here.
        setupViewPager(hasInitialCplData)
        setupTabLayout()
        observeGameListState()
    }

    // ========================================================================
    // 初始化 ViewPager
    // ========================================================================

    /**
     * 按可见的 Tab 类型创建页面并挂到 ViewPager
     */
    private fun setupViewPager(shouldShowCplTab: Boolean) {
        // Both lists are cleared together so that a repeated setup cannot leave them out of step.
        fragments.clear()
        visibleTypes.clear()
        isCplTabAdded = shouldShowCplTab

        // Pages follow TabType.values() order, and since the when below covers only two types, at
        // most two pages are built.
        TabType.values().forEach { type ->
            if (type != TabType.CPL_GAME || shouldShowCplTab) {
                visibleTypes.add(type)
                fragments.add(
                    when (type) {
                        TabType.XSW_TASK -> XswTaskListFragment.newInstance()
                        TabType.CPL_GAME -> CplGameListFragment.newInstance()
                    }
                )
            }
        }

        // The adapter holds this same mutable list, so the later add/remove plus notify calls in
        // setCplTabVisible change what the pager shows.
        binding.viewPagerListContainer.adapter = TabPagerAdapter(this, fragments)
        binding.viewPagerListContainer.offscreenPageLimit = 1
    }

    // ========================================================================
    // 初始化 TabLayout
    // ========================================================================

    private fun setupTabLayout() {
        // Tab index i must match visibleTypes[i] and page i, because typeAt and removeTabAt rely
        // on that shared index.
        binding.tabLayout.removeAllTabs()
        visibleTypes.forEach { type ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(type.title))
        }

        // TabLayout → ViewPager
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false jumps without a scroll animation; this in turn fires
                // onPageSelected, so the ViewModel can receive the same type twice.
                binding.viewPagerListContainer.setCurrentItem(tab.position, false)
                sharedHomeViewModel.selectTab(typeAt(tab.position))
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // ViewPager → TabLayout（手势滑动时同步）
        binding.viewPagerListContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getTabAt returns null for a position with no tab, so nothing is selected there.
                binding.tabLayout.getTabAt(position)?.select()
                sharedHomeViewModel.selectTab(typeAt(position))
            }
        })

        // 初始化时主动把第一个 Tab 同步一次，避免因为 select 事件未触发而落不到 VM。
        if (visibleTypes.isNotEmpty()) {
            binding.tabLayout.getTabAt(0)?.select()
            binding.viewPagerListContainer.setCurrentItem(0, false)
            sharedHomeViewModel.selectTab(visibleTypes.first())
        }
    }

    /** 观察 GameListState 数据源的状态变化，根据状态变化决定是否显示 CPL Tab */
    private fun observeGameListState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedHomeViewModel.getGameListState().collect { state ->
                    if (!state.loading && !state.isLoadingMore) {
                        setCplTabVisible(state.records.isNotEmpty())
                    }
                }
            }
        }
    }

    /** 显示或隐藏精品游戏 Tab */
    internal fun setCplTabVisible(visible: Boolean) {
        // Repeated calls with an unchanged value return early, so a stream of identical states
        // adds or removes nothing.
        if (visible == isCplTabAdded) return

        // Before setupViewPager has set an adapter there is nothing to update, and the flag stays
        // unchanged.
        val adapter = binding.viewPagerListContainer.adapter ?: return

        if (visible) {
            fragments.add(CplGameListFragment.newInstance())
            visibleTypes.add(TabType.CPL_GAME)
            // The list is changed before the notify call so that getItemCount already reflects the
            // insert.
            adapter.notifyItemInserted(fragments.size - 1)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(TabType.CPL_GAME.title))
        } else {
            // The position is looked up rather than assumed, since it depends on where CPL_GAME
            // sits in visibleTypes.
            val index = visibleTypes.indexOf(TabType.CPL_GAME)
            if (index < 0) return
            fragments.removeAt(index)
            visibleTypes.removeAt(index)
            adapter.notifyItemRemoved(index)
            binding.tabLayout.removeTabAt(index)
        }

        // The flag is set only after the lists, adapter and tabs have changed; the early returns
        // above leave it untouched.
        isCplTabAdded = visible
        Logger.log(
            "TaskListContainer",
            "精品游戏抢先玩 Tab 显隐 -> visible=$visible " +
                    "(records=${sharedHomeViewModel.getGameListState().value.records.size}, " +
                    "error=${sharedHomeViewModel.getGameListState().value.errorMessage})"
        )
    }

    private fun typeAt(position: Int): TabType {
        // An out-of-range position falls back to the first visible type, then to XSW_TASK if the
        // list is empty; for example, position 1 after the CPL tab is removed yields XSW_TASK.
        return visibleTypes.getOrNull(position) ?: visibleTypes.firstOrNull() ?: TabType.XSW_TASK
    }

    // ========================================================================
    // ViewPager Adapter
    // ========================================================================

    class TabPagerAdapter(
        fragment: Fragment,
        val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the pre-built instance at that index instead of constructing a new fragment.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    companion object {
        private const val TAG = "TaskListContainer"

        fun newInstance() = TaskListContainerFragment()
    }
}
