/*
 * Shows toasts through the application context and keeps at most one visible, because each new
 * toast cancels the previous one first. The resource variants resolve the string before showing
 * it, and empty text shows nothing.
 */
package com.box.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.box.app.App

@SuppressLint("StaticFieldLeak")
object ToastUtil {

    /**
     * This is read when the object is first used, so App.instance must already be set by then.
     */
    private val appContext: Context = App.instance.applicationContext
    private var currentToast: Toast? = null

    fun showShortRes(@StringRes resId: Int) {
        showShort(appContext.getString(resId))
    }

    fun showShort(message: String) {
        showToast(message, Duration.SHORT)
    }

    fun showLongRes(@StringRes resId: Int) {
        showLong(appContext.getString(resId))
    }

    fun showLong(message: String) {
        showToast(message, Duration.LONG)
    }

    fun showLongString(string: String) {
        showLong(string)
    }

    fun showToast(text: String, duration: Duration) {
        if (text.isEmpty()) return
        // Cancelling first stops successive toasts from queuing up behind the current one.
        currentToast?.cancel()
        currentToast = Toast.makeText(
            appContext, text, if (duration == Duration.SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        ).apply {
            show()
        }
    }

    fun cancelToast() {
        currentToast?.cancel()
    }

    enum class Duration {
        SHORT, LONG
    }
}
