/*
 * Runs MediationAdapter against the Taku wrapper under Robolectric. Initialising with a set of ids
 * must succeed at once and hand the interstitial id to ADManager's config. A preloaded
 * interstitial shown with a callback must then report show, video complete and close in that
 * order. The plain Application keeps the app's own startup out.
 */
package app.ad.mediation

import adconfig.AdConfig
import adconfig.AdIds
import adconfig.AdProvider as Platform
import android.app.Activity
import android.os.Looper
import callback.InitCallback
import com.quatetia.takuad.ADManager
import callback.IntersAdCallback
import model.AdEcpmInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The com.zx.ad adapter, pointed at the Taku wrapper it is an obfuscated build of. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediationAdapterTest {

    @Test
    fun interstitialPreloadedThenShownReachesShowCompleteAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MediationAdapter()
        var initialised = false
        adapter.initSdk(activity, AdConfig(Platform.DEFAULT,
            AdIds("app-2", "key-2", "reward-2", "inters-2", "feed-2", "banner-2", "splash-2", "")),
            object : InitCallback {
                override fun onAdInitSuccess() { initialised = true }
                override fun onAdInitFailed(code: Int, msg: String?) {}
            })
        // The success callback has already run by the time initSdk returns, with no looper turn in
        // between.
        assertTrue(initialised)
        // The fourth id in AdIds is the one that becomes the wrapper's interstitial id.
        assertEquals("inters-2", ADManager.sdkConfig?.insertId)

        // Events are kept in arrival order, so the final assertion checks order as well as
        // content.
        val events = mutableListOf<String>()
        val callback = object : IntersAdCallback {
            override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "show" }
            override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "click" }
            override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "close" }
            override fun onAdLoaded(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "loaded" }
            override fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "skip" }
            override fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?) { events += "complete" }
        }
        adapter.loadInterstitialAd(activity)
        // Idles so the preload finishes before the show.
        shadowOf(Looper.getMainLooper()).idle()
        adapter.showInterstitialAd(activity, callback)
        shadowOf(Looper.getMainLooper()).idle()

        // The list has no "loaded", "click" or "skip". This callback is given only at show, and
        // showing calls neither its load nor its click method.
        assertEquals(listOf("show", "complete", "close"), events)
    }
}
