/*
 * Adds splash skip and countdown-over events to EzvizAdListener, both no-ops by default.
 */
package com.zj.ada.ys.biz.splash

import androidx.annotation.Keep
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdListener

@Keep
interface EzvizSplashAdListener : EzvizAdListener {
    fun onAdSkip(ad: EzvizAdInfo?) {}
    fun onAdTimeOver(ad: EzvizAdInfo?) {}
}
