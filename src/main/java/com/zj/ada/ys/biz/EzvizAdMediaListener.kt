/*
 * Video playback callbacks with empty default bodies, so an implementer overrides only what it
 * needs.
 */
package com.zj.ada.ys.biz

import androidx.annotation.Keep

@Keep
interface EzvizAdMediaListener {
    fun onVideoStart() {

    }

    fun onVideoComplete() {

    }

    fun onVideoError(adError: EzvizAdError) {

    }
}
