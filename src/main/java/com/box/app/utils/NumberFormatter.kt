/*
 * Turns doubles into display strings without ever rounding up.
 */
package com.box.app.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {
    fun formatTwoDecimals(value: Double): String {
        // FLOOR rounds toward negative infinity, so 2.999 gives 2.99 but -1.005 gives -1.01.
        return BigDecimal(value.toString()).setScale(2, RoundingMode.FLOOR).toPlainString()
    }

    fun formatTruncated(value: Double): String {
        return value.toLong().toString()
    }
}
