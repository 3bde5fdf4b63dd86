/*
 * Video playback callbacks with empty default bodies, so implementers override only the events
 * they need.
 */
package com.zj.ada.ys.biz.loader

import androidx.annotation.Keep

@Keep
interface VideoAdListener {

    fun onVideoStart() {}
    fun onVideoSkip() {}
    fun onVideoComplete() {}
    fun onVideoProgress(currentPosition: Long, duration: Long) {}
    fun onVideoFailed(code: Int, errorMsg: String) {}
}
