/*
 * Shows a full-screen splash ad when the app comes back to the foreground, then closes itself.
 * onCreate sets the shared isActive flag and closes at once if App.canShowAds() is false.
 * Otherwise it builds a full-size FrameLayout, starts a timeout on the main handler and passes the
 * container to AdShowManager once it is laid out. Every exit shown (load or show error, ad close,
 * back press, timeout) goes through finishSplash. onDestroy clears isActive and the pending
 * timeout.
 */
package com.box.app.ui.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.utils.Logger
import com.box.app.utils.MainThreadHelper
import app.ad.delegate.SplashAdStateDelegate
import model.AdEcpmInfo
import ad.AdShowManager

class ForegroundSplashActivity : Activity() {

    companion object {
        const val TAG = "ForegroundSplashAd"
        /**
         * The timeout fires 6000 ms after onCreate posts it, unless finishSplash or onDestroy
         * removes it first.
         */
        const val splashTimeoutMillis = 6000L

        // True while a foreground splash screen is alive
        @Volatile
        var isActive = false
            private set
    }

    /**
     * Makes finishSplash run once, and stops showSplashAd from requesting an ad after closing has
     * begun.
     */
    private var finished = false

    // Fallback: closes the page if the ad never reports back in time
    private val timeoutRunnable = Runnable {
        Logger.log(TAG, "兜底超时，结束回前台开屏页")
        finishSplash()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true

        if (!App.canShowAds()) {
            Logger.log(TAG, "封控用户，跳过回前台开屏广告")
            finishSplash()
            return
        }

        val container = FrameLayout(this)
        setContentView(container, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        MainThreadHelper.mainHandler.postDelayed(timeoutRunnable, splashTimeoutMillis)

        // The ad is requested only once the container has a real size. Otherwise the listener
        // waits for the first layout and removes itself, so later layout changes cannot request a
        // second ad.
        if (container.isLaidOut && !container.isLayoutRequested) {
            showSplashAd(container)
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    showSplashAd(container)
                }
            })
        }
    }

    private fun showSplashAd(container: FrameLayout) {
        if (finished) return
        Logger.log(TAG, "showSplashAd -> containerHeight=${container.height}")
        // Each override calls super first, so the base delegate still handles the event before the
        // page closes.
        AdShowManager.showSplashAd(this, container, object : SplashAdStateDelegate(
            App.getAdsViewModel2(),
            AdTrigger.FOREGROUND_SPLASH.value
        ) {
            override fun onLoadError(errMsg: String) {
                super.onLoadError(errMsg)
                Logger.log(TAG, "onLoadFail -> $errMsg")
                finishSplash()
            }

            override fun onShowError(errMsg: String) {
                super.onShowError(errMsg)
                Logger.log(TAG, "onShowFail -> $errMsg")
                finishSplash()
            }

            override fun onAdClose(closeType: Int, adEcpmInfo: AdEcpmInfo?) {
                super.onAdClose(closeType, adEcpmInfo)
                Logger.log(TAG, "onAdClose -> closeType=$closeType")
                finishSplash()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishSplash()
    }

    override fun onDestroy() {
        isActive = false
        MainThreadHelper.mainHandler.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }

    private fun finishSplash() {
        if (finished) return
        finished = true
        MainThreadHelper.mainHandler.removeCallbacks(timeoutRunnable)
        // Calls finish() only if the activity is not already finishing.
        if (!isFinishing) {
            finish()
        }
    }
}
