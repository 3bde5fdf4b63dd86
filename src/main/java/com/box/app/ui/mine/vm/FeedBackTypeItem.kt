/*
 * A feedback category with a code, display label, and integer sort key.
 */
package com.box.app.ui.mine.vm

data class FeedBackTypeItem(
    val code: String,
    val label: String,
    val sort: Int
)
