/*
 * Thin wrappers over android.util.Log, and each returns Log's int result. Calls without a tag log
 * under TAG, and calls with a tag use it as given. Each name maps to one fixed level: for example,
 * log, logDebug and logTagged write debug, while logInfo writes info.
 */
package com.box.app.utils

import android.util.Log

object Logger {
    const val TAG = "BoxApp"
    fun debug(message: String) = Log.d(TAG, message)
    fun debug(tag: String, message: String) = Log.d(tag, message)
    /**
     * e defaults to null, so error(message) logs without a stack trace.
     */
    fun error(message: String, e: Throwable? = null) = Log.e(TAG, message, e)
    fun error(tag: String, message: String) = Log.e(tag, message)
    fun d(message: String) = Log.d(TAG, message)
    fun d(tag: String, message: String) = Log.d(tag, message)
    fun i(tag: String, message: String) = Log.i(tag, message)
    fun e(message: String) = Log.e(TAG, message)
    fun e(tag: String, message: String) = Log.e(tag, message)
    fun info(message: String) = Log.i(TAG, message)
    fun info(tag: String, message: String) = Log.i(tag, message)
    fun warn(message: String) = Log.w(TAG, message)
    fun warn(tag: String, message: String) = Log.w(tag, message)
    fun log(message: String) = Log.d(TAG, message)
    fun log(tag: String, message: String) = Log.d(tag, message)
    fun logDebug(message: String) = Log.d(TAG, message)
    fun logInfo(tag: String, message: String) = Log.i(tag, message)
    fun logError(message: String) = Log.e(TAG, message)
    fun logError(tag: String, message: String) = Log.e(tag, message)
    /**
     * The log text is error.message, and the throwable's stack trace is logged with it.
     */
    fun logError(tag: String, error: Throwable) = Log.e(tag, error.message, error)
    fun logTagged(tag: String, message: String) = Log.d(tag, message)
}
