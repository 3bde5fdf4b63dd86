/*
 * Stand-in for BRV's RecyclerView helpers (com.drake.brv.utils), which no registry serves: linear()
 * gives the list a vertical LinearLayoutManager, setup {} makes its BindingAdapter. Kotlin, because
 * the app calls them as extension functions. Only the members the app calls.
 */
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.linear(): RecyclerView {
    // The list is always vertical and never reversed; BRV's linear() takes orientation and reverse
    // options.
    layoutManager = LinearLayoutManager(context)
    return this
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
