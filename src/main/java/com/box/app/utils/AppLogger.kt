package com.box.app.utils

import android.util.Log

object AppLogger {
    const val TAG = "BoxApp"
    fun debug(message: String) = Log.d(TAG, message)
    fun error(message: String, e: Throwable? = null) = Log.e(TAG, message, e)
}
