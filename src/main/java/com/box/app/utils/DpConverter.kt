package com.box.app.utils

import android.content.Context

/**
 * dp 与 px 换算
 */
object DpConverter {

    /** dp 转 px，四舍五入 */
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
