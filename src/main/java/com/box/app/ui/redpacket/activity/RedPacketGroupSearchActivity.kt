/*
 * Search screen for red-packet groups: every search, from the action button, the keyboard's search
 * key or the initial load, reads the trimmed keyword and sends a Search intent to
 * RedPacketGroupSearchViewModel. Results come back only through uiState, which drives the spinner,
 * the empty-result text and the adapter together. Tapping a result opens the group's detail screen
 * with its ID and name.
 */
package com.box.app.ui.redpacket.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.box.app.databinding.ActivityRedPacketGroupSearchBinding
import com.box.app.ui.redpacket.adapter.RedPacketGroupAdapter
import com.box.app.ui.redpacket.vm.RedPacketGroupSearchIntent
import com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 红包群搜索页：按群名搜索本地红包群，点击结果进入群聊。
 */
@AndroidEntryPoint
class RedPacketGroupSearchActivity :
    Hilt_RedPacketGroupSearchActivity<ActivityRedPacketGroupSearchBinding, RedPacketGroupSearchViewModel>() {

    private val groupAdapter = RedPacketGroupAdapter { group ->
        RedPacketGroupDetailActivity.start(this, group.groupId, group.groupName)
    }

    override fun getViewBinding(): ActivityRedPacketGroupSearchBinding =
        ActivityRedPacketGroupSearchBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<RedPacketGroupSearchViewModel> =
        RedPacketGroupSearchViewModel::class.java

    override fun initData() {
        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = groupAdapter
        super.initData()
        // repeatOnLifecycle(STARTED) pauses collection while the activity is stopped and resumes
        // it when started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.pbLoading.visibility = if (state.loading) View.VISIBLE else View.GONE
                    // Shown only after loading ends with no results, so it never appears together
                    // with the spinner; e.g. loading true with no results shows the spinner alone.
                    binding.tvNoResult.visibility =
                        if (!state.loading && state.searchResults.isEmpty()) View.VISIBLE else View.GONE
                    groupAdapter.submitList(state.searchResults)
                }
            }
        }
        // An empty keyword matches every group, so the page opens with the whole list.
        performSearch()
    }

    override fun initClick() {
        super.initClick()
        binding.layoutSearchBar.ivBack.setOnClickListener { finish() }
        binding.layoutSearchBar.tvSearchAction.setOnClickListener { performSearch() }
        // Returning true consumes the search key so the editor skips its default action; other
        // actions return false and keep default handling.
        binding.layoutSearchBar.etSearchKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
    }

    private fun performSearch() {
        // Outer spaces are dropped, so "  abc " searches for "abc" and a blank field sends an
        // empty keyword.
        val keyword = binding.layoutSearchBar.etSearchKeyword.text.toString().trim()
        viewModel.handleIntent(RedPacketGroupSearchIntent.Search(keyword))
    }
}
