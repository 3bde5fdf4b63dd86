/*
 * Runs the whole rewarded-video path of EzvizAdSdk under Robolectric. The SDK is initialised with
 * a built config, then an EzvizRewardVideoAd is loaded and shown, and each listener callback is
 * appended as a string to events. events is checked right after loadAd and showAd with no looper
 * idling, so the test expects both calls to report their callbacks before returning.
 */
package com.zj.ada.ys

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zj.ada.ys.app.EzvizAdSdk
import com.zj.ada.ys.app.EzvizAdSdkConfig
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.biz.rewardvideo.EzvizRewardVideoAd
import com.zj.ada.ys.biz.rewardvideo.EzvizRewardVideoAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EzvizAdSdkTest {

    @Test
    fun initThenRewardedVideoLoadsAndRewardsOnShow() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(EzvizAdSdk.init(app, EzvizAdSdkConfig.Builder().setMediaId("1001|s3cret").build()))
        // init returning true is not taken as enough; the SDK's own success flag is checked too.
        assertTrue(EzvizAdSdk.isInitSuccess())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val ad = EzvizRewardVideoAd(activity, EzvizAdParam("reward-1", 1080, 1920), object : EzvizRewardVideoAdListener {
            // adSource is part of the logged string, so the assertion also fixes which source
            // filled the ad: 157.
            override fun onAdLoaded(adInfo: EzvizAdInfo?) { events += "loaded:${adInfo?.adSource}" }
            // Any error would log error:<code> and break both list assertions.
            override fun onAdError(adError: EzvizAdError) { events += "error:${adError.errorCode}" }
            override fun onAdShow(adInfo: EzvizAdInfo?) { events += "show" }
            override fun onReward(info: EzvizAdInfo?) { events += "reward" }
            override fun onAdClose(adInfo: EzvizAdInfo?) { events += "close" }
        })

        ad.loadAd()
        assertEquals(listOf("loaded:157"), events)
        assertTrue(ad.isAdReady())

        ad.showAd(activity)
        // The expected order is show, then reward, then close, all reported by the single showAd
        // call.
        assertEquals(listOf("loaded:157", "show", "reward", "close"), events)
        // After the ad has been shown and closed, it is expected to no longer be ready, so it
        // cannot be shown twice.
        assertFalse(ad.isAdReady())
    }
}
