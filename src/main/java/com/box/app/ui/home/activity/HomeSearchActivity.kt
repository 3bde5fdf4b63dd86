/*
 * Task search screen. The trimmed keyword from the search bar goes to viewModel.searchTasks when
 * the user taps the action button or presses the keyboard search key. While the screen is started,
 * the activity collects viewModel.state and switches between a placeholder image and the task
 * RecyclerView. It feeds results to the adapter only when not loading. initData must build the
 * list before starting the collector. It then requests an interstitial ad at once and a native ad
 * 100 ms later, both tagged with the HOME_TASK_SEARCH trigger value.
 */
package com.box.app.ui.home.activity

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.base.BaseActivity
import com.box.app.ui.common.adapter.TaskListAdapter
import com.box.app.ui.home.vm.HomeSearchViewModel
import com.box.app.utils.MainThreadHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ad.AdShowManager
import com.box.app.databinding.ActivityHomeSearchBinding

@AndroidEntryPoint
class HomeSearchActivity : Hilt_HomeSearchActivity<ActivityHomeSearchBinding, HomeSearchViewModel>() {

    private lateinit var taskAdapter: TaskListAdapter

    override fun getViewBinding(): ActivityHomeSearchBinding =
        ActivityHomeSearchBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<HomeSearchViewModel> = HomeSearchViewModel::class.java

    /**
     * Converts dp to pixels by screen density and truncates the result; for example, with density
     * 2.75, 6 dp gives 16.5, stored as 16 px.
     */
    private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density).toInt()

    private fun initRecyclerView() {
        taskAdapter = TaskListAdapter { _, _ -> }
        binding.rvTaskList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskAdapter
            // 设置项间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item, the last one included, gets the same 6 dp bottom gap, and no
                    // other side is offset.
                    outRect.bottom = 6.dpToPx()
                }
            })
        }
    }

    private fun observeSearchState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->

                    // 非加载中且结果为空或有错误时显示占位图
                    val showPlaceholder =
                        !state.loading && (state.isEmpty || !state.errorMessage.isNullOrBlank())

                    binding.ivSearchPlaceholder.visibility =
                        if (showPlaceholder) View.VISIBLE else View.GONE
                    binding.rvTaskList.visibility =
                        if (showPlaceholder) View.GONE else View.VISIBLE

                    // While loading, the adapter keeps its old list and the RecyclerView stays
                    // visible, so earlier results remain on screen until new ones arrive.
                    if (!state.loading) {
                        taskAdapter.submitList(state.taskList)
                    }
                }
            }
        }
    }

    override fun initClick() {
        super.initClick()
        binding.layoutSearchBar.ivBack.setOnClickListener {
            finish()
        }
        binding.layoutSearchBar.tvSearchAction.setOnClickListener {
            performSearch()
        }
        binding.layoutSearchBar.etSearchKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                // Returning true consumes the search key; any other action returns false, so the
                // editor's default handling still runs.
                true
            } else {
                false
            }
        }
    }

    private fun performSearch() {
        // An empty keyword after trimming is still passed on, leaving the view model to decide how
        // to treat it.
        val keyword = binding.layoutSearchBar.etSearchKeyword.text.toString().trim()
        viewModel.searchTasks(keyword)
    }

    override fun initData() {
        // The adapter must be assigned before the collector starts, because the collector calls
        // submitList on the lateinit taskAdapter.
        initRecyclerView()
        observeSearchState()
        super.initData()


        // 延迟100毫秒展示原生广告
        MainThreadHelper.getMainHandler().postDelayed({
            AdShowManager.showNativeAd(this, binding.nativeAdView, HomeSearchNativeAd(App.getAdsViewModel2(), AdTrigger.HOME_TASK_SEARCH.value),false)
        }, 100)

        // The interstitial is requested right away, unlike the native ad posted above.
        AdShowManager.showInterstitialAd(this, HomeSearchFullscreenAd(App.getAdsViewModel2(), AdTrigger.HOME_TASK_SEARCH.value),false)
    }
}
