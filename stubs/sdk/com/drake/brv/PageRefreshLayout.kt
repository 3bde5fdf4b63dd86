/*
 * Stand-in for BRV's PageRefreshLayout (com.drake.brv.PageRefreshLayout), which no registry serves:
 * a SmartRefreshLayout (served; App sets its header and footer) that runs the screen's refresh block
 * on a pull or refresh() and its load-more block at the end of the list, and pages their results
 * into the BindingAdapter of the RecyclerView inside it. index counts the pages that brought rows
 * since the last refresh, so it is 0 until the first rows arrive. Written in Kotlin because its
 * callers pass receiver lambdas. Only the members the app calls.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /**
     * Here index starts at 0 and goes back to 0 on refresh; BRV's own PageRefreshLayout starts and
     * resets it at startIndex, which defaults to 1.
     */
    var index = 0

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { refresh() }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block() }
        return this
    }

    /** Starts over at the first page and runs the refresh block. */
    fun refresh() {
        index = 0
        resetNoMoreData()
        refreshBlock?.invoke(this)
    }

    /** The first page after a refresh replaces the rows; later pages are appended. */
    fun addData(data: List<Any?>?) {
        val rows = data.orEmpty()
        val adapter = findList(this)?.adapter as? BindingAdapter
        if (adapter != null) {
            if (index == 0) adapter.models = rows else adapter.addModels(rows)
        }
        if (rows.isNotEmpty()) index++
        finish()
    }

    fun showEmpty() {
        finish()
        // Here the list is only hidden; BRV shows the empty view of its state layout instead.
        findList(this)?.visibility = View.INVISIBLE
    }

    fun showContent() {
        finish()
        findList(this)?.visibility = View.VISIBLE
    }

    private fun finish() {
        // Leaves the no-more-data flag as the screen sets it.
        if (state == RefreshState.Refreshing) finishRefresh(0, true, null)
        if (state == RefreshState.Loading) finishLoadMore(0, true, mFooterNoMoreData)
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
