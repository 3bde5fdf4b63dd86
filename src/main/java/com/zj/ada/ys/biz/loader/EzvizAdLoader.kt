/*
 * Declares the operations a caller runs on an ad loader: loadAd, then showing the ad or
 * registering its views, forwarding host lifecycle events, and finally closeAd and clear. Only
 * loadAd, closeAd and clear lack bodies. Every other method has a default that does nothing or
 * returns a fixed value, so isAdReady reports true and getAdView and getNativeAdInfo return null
 * unless overridden.
 */
package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zj.ada.PreInitListener
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo

@Keep
interface EzvizAdLoader {
    fun loadAd()
    fun isAdReady(): Boolean {
        return true
    }

    fun setPreInitListener(listener: PreInitListener?) {

    }

    fun getNativeAdInfo(): EzvizNativeAdInfo? {
        return null
    }

    fun getAdView(): View? {
        return null
    }

    fun showAd(activity: Activity?) {}
    fun showAd(activity: Activity?, container: ViewGroup) {}

    fun showRtbAd(activity: Activity?, container: ViewGroup) {}

    fun onRtbAdShow(activity: Activity?) {}

    fun closeAd()

    fun registerViews(
        activity: Activity?, container: ViewGroup?, interactionView: List<View>?,
        notInteractionView: List<View>?, closeView: View?
    ) {
        // Forwards with a null creativeView, so an implementer need override only the six-argument
        // version to handle both forms.
        registerViews(activity, container, interactionView, notInteractionView, null, closeView)
    }

    fun registerViews(
        activity: Activity?, container: ViewGroup?, interactionView: List<View>?,
        notInteractionView: List<View>?, creativeView: List<View>?, closeView: View?
    ) {

    }

    fun onTotalTimeout() {
    }

    fun onRtbLevelTimeout() {
    }

    fun hostStart() {}

    fun hostStop() {}
    fun hostPause() {}

    fun hostResume() {}

    fun hostDestroy() {}

    fun clear()

    fun onVibrateEvent(): Boolean {
        return false
    }

    fun stopCountDown() {}
}
