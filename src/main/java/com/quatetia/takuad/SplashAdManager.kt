/*
 * Loads a splash ad and displays it in a container supplied by the caller, sized to the screen
 * width and the height given to the constructor. show stores the activity weakly along with the
 * container and listener, builds a new ATSplashAd with the splash id from ADManager.sdkConfig, and
 * starts loading it. When the SDK reports a load, splashAdListener shows the ad on the UI thread
 * in the stored container, and later show, click and dismiss events go to
 * SplashADLoadStatusListener. removeAd empties and hides the container and drops the reference to
 * it.
 */
package com.quatetia.takuad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import com.quatetia.takuad.util.LogUtil
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * splashHeight is the pixel height requested from the ad sources for every ad this instance loads.
 */
class SplashAdManager(val splashHeight: Int) {
    private val TAG: String = SplashAdManager::class.java.simpleName

    private var atSplashAd: ATSplashAd? = null
    private var mContainer: ViewGroup? = null
    private var mSplashADLoadStatusListener: SplashADLoadStatusListener? = null

    private var mActivity: WeakReference<Activity>? = null

    fun removeAd() {
        LogUtil.d(TAG, "removeAd>>>")
        mContainer?.removeAllViews()
        mContainer?.visibility = View.GONE
        mContainer = null
    }

    fun show(
        activity: Activity,
        container: ViewGroup,
        splashADLoadStatusListener: SplashADLoadStatusListener
    ) {
        // splashAdListener reads these three fields later, so they must be set before loadAd
        // starts.
        this.mActivity = WeakReference(activity)
        this.mContainer = container
        this.mSplashADLoadStatusListener = splashADLoadStatusListener
        val configuration = activity.application.resources.configuration
        val displayMetrics = activity.application.resources.displayMetrics
        val orientation = configuration.orientation // 横竖屏，1 表示竖屏，2表示横屏
        val widthPx: Int = displayMetrics.widthPixels
        val heightPx: Int = splashHeight
        // A new ad object is built on every call, and atSplashAd is switched to it only after
        // loadAd is called.
        val splashAd = ATSplashAd(
            activity.application, ADManager.sdkConfig?.splashId, splashAdListener, 5000
        )
        // Width and height in pixels go to the SDK as local extras under key_width and key_height.
        // For example, a 1080-pixel-wide screen with splashHeight 1600 requests 1080 by 1600.
        val localParams = HashMap<String, Any>()
        localParams["key_width"] = widthPx
        localParams["key_height"] = heightPx
        splashAd.setLocalExtra(localParams)
        splashAd.setAdSourceStatusListener(DefaultAdSourceStatusListener())
        splashAd.setAdRevenueListener(DefaultAdRevenueListener())
        splashAd.loadAd()
        atSplashAd = splashAd
    }

    interface SplashADLoadStatusListener {
        fun loadSuccess(adInfo: EcpmInfo)
        fun loadFail(errorInfo: String)
        fun showFail(errorInfo: String)
        fun showSuccess(adInfo: EcpmInfo)
        fun adClose(bottomHeight: Int, adInfo: EcpmInfo)
        fun clickAd(adInfo: EcpmInfo)
    }

    private val splashAdListener: ATSplashExListener = object : ATSplashExListener {
        override fun onNoAdError(adError: AdError?) {
        }

        override fun onAdLoaded(p0: Boolean) {
            // Showing is skipped unless the current ad reports isAdReady.
            if (atSplashAd == null || !atSplashAd!!.isAdReady) {
                return
            }

            // If the activity has been collected, the loaded ad is not shown.
            if (mActivity != null && mActivity!!.get() != null) {
                val activity = mActivity!!.get()
                activity?.runOnUiThread { atSplashAd?.show(activity, mContainer) }
            }
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            mSplashADLoadStatusListener?.showSuccess(
                EcpmInfo.convertSplashAdEcpmInfo(adInfo)
            )
        }


        override fun onAdDismiss(adInfo: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
            LogUtil.d("onAdDismiss>>>>po:$adInfo")
            // The bottom height argument is always 0 here.
            mSplashADLoadStatusListener?.adClose(
                0,
                EcpmInfo.convertSplashAdEcpmInfo(adInfo)
            )
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            LogUtil.d("onAdClick>>>>po:$adInfo")
            mSplashADLoadStatusListener?.clickAd(
                EcpmInfo.convertSplashAdEcpmInfo(adInfo)
            )
        }

        override fun onAdLoadTimeout() {
        }

        override fun onSplashAdReward(p0: ATAdInfo?) {

        }

        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {

        }

        override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {

        }
    }
}
