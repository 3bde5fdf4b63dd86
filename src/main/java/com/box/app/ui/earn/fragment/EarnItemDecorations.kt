/*
 * Adds spacing around the items of the earn page's lists by setting RecyclerView item offsets.
 * Every dp value is converted to pixels when offsets are requested, using the density of the
 * item's own view.
 */
package com.box.app.ui.earn.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Multiplies by the display density and truncates, so 8dp on a 2.75 density screen gives 22
 * pixels.
 */
private fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** 日常任务：除第一项外，每项顶部留 8dp */
class DailyTaskItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition returns -1 for a view that has no adapter position, so that view
        // gets no top gap, just like position 0.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = view.dp(8)
    }
}

/** 限时任务：除第一项外，每项顶部留 8dp */
class LimitTimeTaskItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = view.dp(8)
    }
}

/** 红包条：每项底部留 10dp */
class RedPacketItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = view.dp(10)
    }
}

/** 精选内容两列：列间 8dp，行间 8dp */
class SelectionItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps all offsets at zero.
        if (position < 0) return
        val half = view.dp(4)
        // Even positions form the left column and get 4dp on the right, while odd positions get
        // 4dp on the left, so the two columns are 8dp apart. For example, position 3 gets left =
        // 4dp.
        if (position % 2 == 0) outRect.right = half else outRect.left = half
        outRect.bottom = view.dp(8)
    }
}
