/*
 * Callbacks for an ad's lifecycle; each method has an empty default body, so an implementer
 * overrides only the events it needs.
 */
package com.zj.ada.ys.biz

import androidx.annotation.Keep

@Keep
interface EzvizAdListener {
    fun onAdLoaded(adInfo: EzvizAdInfo?) {

    }

    fun onAdError(adError: EzvizAdError) {

    }

    fun onAdShow(adInfo: EzvizAdInfo?) {

    }

    fun onAdClose(adInfo: EzvizAdInfo?) {

    }

    fun onAdClick(adInfo: EzvizAdInfo?) {

    }
}
