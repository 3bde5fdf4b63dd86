/*
 * Declares the ad request entry points: overloads keyed by type and slot id, or by tag, with
 * timeout defaulting to 0 and privacy enabled, plus clear.
 */
package com.zj.ada.ys.biz.request

import androidx.annotation.Keep

@Keep
interface EzvizAdRequest {

    fun requestAd(type:Int, slotId: Int, ad_in_id: String? = null, timeout: Long = 0, enablePrivacy: Boolean = true)

    fun requestAd(type:Int, slotId: Int, time: Long = 0, enablePrivacy: Boolean = true)

    fun requestAdInfo(tag: String, timeout: Long = 0, enablePrivacy: Boolean = true)

    fun requestAdInfo(type:Int, slotId: Int, ad_in_id: String? = null, timeout: Long = 0)

    fun clear()

}
