/*
 * Stand-in for BRV's PageRefreshLayout (com.drake.brv.PageRefreshLayout), which no registry serves:
 * a pull-to-refresh layout (on androidx's SwipeRefreshLayout, as the app's other screens use) that
 * runs the screen's refresh block on a pull or refresh(), runs its load-more block when the list
 * inside is scrolled to its end, and pages their results into the list's BindingAdapter. index
 * counts the pages that brought rows since the last refresh, so it is 0 until the first rows
 * arrive. Written in Kotlin because its callers pass receiver lambdas. Only the members the app
 * calls.
 */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    var index = 0

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadingMore = false
    private var noMoreData = false

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { refresh() }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        if (loadMoreBlock == null) {
            findList(this)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
                }
            })
        }
        loadMoreBlock = block
        return this
    }

    /** Starts over at the first page and runs the refresh block. */
    fun refresh() {
        index = 0
        noMoreData = false
        loadingMore = false
        refreshBlock?.invoke(this)
    }

    /** true: the last page has come, so the end of the list loads no more. */
    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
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
        findList(this)?.visibility = View.INVISIBLE
    }

    fun showContent() {
        finish()
        findList(this)?.visibility = View.VISIBLE
    }

    private fun loadMore() {
        val block = loadMoreBlock ?: return
        if (loadingMore || noMoreData || isRefreshing) return
        loadingMore = true
        block()
    }

    private fun finish() {
        isRefreshing = false
        loadingMore = false
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
