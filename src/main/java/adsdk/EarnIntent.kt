/*
 * Keeps one adapter for the process, created by the first init and reused afterwards. init hands
 * the config to the adapter and marks the facade initialized only when the adapter reports
 * success. Every load and show call is forwarded unchanged to that adapter.
 */
package adsdk

import adconfig.AdConfig
import adconfig.AdProvider
import adlistener.AdInitListener
import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import app.ad.mediation.TakuAdAdapter
import callback.BannerAdCallback
import callback.FeedCallback
import callback.InitCallback
import callback.IntersAdCallback
import callback.RewardAdListener2
import callback.SplashAdListener
import app.ad.mediation.AdProvider as MediationProvider

/**
 * 广告 SDK 门面：按平台选出适配器，初始化后把各类广告的加载与展示转给它
 */
object EarnIntent {

    /**
     * Set once by init and never cleared, so a later init with another platform still uses the
     * first adapter.
     */
    private var adapter: MediationProvider? = null

    /**
     * Volatile, so a write from the init callback is seen by isAdSdkInitialized on any thread.
     */
    @Volatile
    private var initialized = false

    fun isAdSdkInitialized(): Boolean = initialized

    fun init(app: Application, platform: AdProvider, config: AdConfig, listener: AdInitListener) {
        val provider = adapter ?: createAdapter(platform).also { adapter = it }
        provider.initSdk(app, config, object : InitCallback {
            override fun onAdInitSuccess() {
                // Set before the listener runs, so the listener already sees isAdSdkInitialized
                // return true.
                initialized = true
                listener.onAdInitSuccess()
            }

            override fun onAdInitFailed(code: Int, msg: String?) {
                listener.onInitError(code, msg.orEmpty())
            }
        })
    }

    private fun createAdapter(platform: AdProvider): MediationProvider = when (platform) {
        AdProvider.DEFAULT -> TakuAdAdapter()
    }

    /**
     * Only checks that init has created an adapter, not that initialization succeeded, so calls
     * made before the success callback still reach it.
     */
    private fun provider(): MediationProvider =
        adapter ?: throw IllegalStateException("ad sdk not initialized")

    fun preloadInterstitial(activity: Activity) = provider().loadInterstitialAd(activity)

    fun preloadReward(activity: Activity) = provider().loadRewardAd(activity)

    fun showBanner(activity: Activity, container: ViewGroup, listener: BannerAdCallback) =
        provider().showBannerAd(activity, container, listener)

    /**
     * showNative loads through loadFeedAd, while showGlobalNative calls showFeedAd; both pass the
     * container and listener as given.
     */
    fun showNative(activity: Activity, container: ViewGroup, listener: FeedCallback) =
        provider().loadFeedAd(activity, container, listener)

    fun showGlobalNative(activity: Activity, container: ViewGroup, listener: FeedCallback) =
        provider().showFeedAd(activity, container, listener)

    fun showInterstitial(activity: Activity, listener: IntersAdCallback) =
        provider().showInterstitialAd(activity, listener)

    fun showReward(activity: Activity, listener: RewardAdListener2, extra: String?) =
        provider().showRewardAd(activity, listener, extra)

    fun showSplash(activity: Activity, container: ViewGroup, heightPx: Int, listener: SplashAdListener) =
        provider().showSplashAd(activity, container, heightPx, listener)

    /**
     * Releases the adapter's ads but keeps the adapter and the initialized flag, so later show
     * calls still go through it.
     */
    fun destroyAll() {
        adapter?.release()
    }
}
