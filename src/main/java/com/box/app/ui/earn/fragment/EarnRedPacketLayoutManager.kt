/*
 * Lays red packet rows out top to bottom and reports that it cannot scroll vertically, so the list
 * never takes vertical scroll gestures for itself.
 */
package com.box.app.ui.earn.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 红包条纵向排列；外层 NestedScrollView 负责滚动，列表自身不滚动
 */
class EarnRedPacketLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean = false
}
