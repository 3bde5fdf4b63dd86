package app.ad.mediation

import adconfig.AdConfig
import adconfig.AdIds
import adconfig.AdProvider as Platform
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import callback.InitCallback
import callback.RewardAdListener2
import model.AdEcpmInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TakuAdAdapterTest {

    private class Recorder : RewardAdListener2 {
        val events = mutableListOf<String>()
        var shown: AdEcpmInfo? = null
        override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "show"; shown = adEcpmInfo }
        override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "click" }
        override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "close" }
        override fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "complete" }
        override fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "skip" }
        override fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "error" }
        override fun onReward(adEcpmInfo: AdEcpmInfo?, transId: String?, isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            events += "reward:$isRewardValid"
        }
        override fun onAdLoadError(errorCode: Int, errorMsg: String) { events += "loadError:$errorCode" }
    }

    private fun config(rewardId: String) = AdConfig(
        Platform.DEFAULT,
        AdIds("app-1", "key-1", rewardId, "inters-1", "feed-1", "banner-1", "splash-1", "")
    )

    @Test
    fun rewardAdLoadsPlaysRewardsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = TakuAdAdapter()
        var initialised = false
        adapter.initSdk(activity, config("reward-1"), object : InitCallback {
            override fun onAdInitSuccess() { initialised = true }
            override fun onAdInitFailed(code: Int, msg: String?) {}
        })
        assertTrue(initialised)

        val recorder = Recorder()
        adapter.showRewardAd(activity, recorder, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("show", "complete", "reward:true", "close"), recorder.events)
        val info = recorder.shown!!
        assertEquals("reward", info.adType)
        assertEquals("reward-1", info.adUnitId)
        assertFalse(info.transId.isNullOrEmpty())
        assertFalse(info.ecpm.isNullOrEmpty())
    }
}
