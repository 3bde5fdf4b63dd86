/*
 * Puts a cooldown on a view's clicks. Clicks are blocked until holdMillis after the listener is
 * set, and each accepted click starts the wait again.
 */
package helper

import android.os.SystemClock
import android.view.View

/**
 * 按钮冷却：设置后及每次成功点击后需等待 holdMillis 才能再次触发，
 * 冷却中点击回调 onHold(true, 剩余毫秒)，冷却结束后点击回调 onClick。
 */
object HoldButtonHelper {

    fun setHoldListener(
        view: View,
        holdMillis: Long,
        onHold: (showToast: Boolean, remainingMillis: Any?) -> Unit,
        onClick: () -> Unit
    ) {
        // The listener captures this deadline, so each call keeps its own. elapsedRealtime is not
        // moved by wall-clock changes.
        var readyAt = SystemClock.elapsedRealtime() + holdMillis
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // With holdMillis 3000 set at t=0, a click at 1200 gives onHold(true, 1800). A click
            // at 3000 or later fires onClick and moves readyAt to now + 3000.
            if (now < readyAt) {
                onHold(true, readyAt - now)
            } else {
                readyAt = now + holdMillis
                onClick()
            }
        }
    }
}
