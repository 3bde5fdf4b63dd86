/*
 * Thin wrappers over android.util.Log: one-argument calls use the fixed TakuAd tag, and d(tag,
 * msg) uses the caller's tag.
 */
package com.quatetia.takuad.util

import android.util.Log

/**
 * Taku 广告模块日志
 */
object LogUtil {
    private const val TAG = "TakuAd"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
