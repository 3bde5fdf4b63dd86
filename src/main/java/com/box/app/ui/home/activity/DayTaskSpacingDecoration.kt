/*
 * Adds a fixed pixel gap above every daily task item except the first; the caller passes the
 * spacing already in pixels.
 */
package com.box.app.ui.home.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每日任务列表间距：除第一项外，每项顶部留出 spacingPx
 */
internal class DayTaskSpacingDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and views with no adapter position (-1) get no top offset.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacingPx
    }
}
