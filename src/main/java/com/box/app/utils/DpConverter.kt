package com.box.app.utils

import android.content.Context

/**
 * dp/px conversion for paddings set from window insets. dp2px and scale are the names some
 * screens use for dpToPx.
 */
object DpConverter {

    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun pxToDp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    fun scale(context: Context, dp: Int): Int = dpToPx(context, dp)
}
