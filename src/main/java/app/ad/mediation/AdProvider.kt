/*
 * Defines what EarnIntent forwards to: one init call, load and show calls for each ad type, and
 * release. Loads take only the Activity and keep the ad inside the implementation, while shows
 * take the callback that receives its events. release has an empty default, so for an
 * implementation without one, EarnIntent.destroyAll does nothing.
 */
package app.ad.mediation

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import adconfig.AdConfig
import callback.BannerAdCallback
import callback.FeedCallback
import callback.InitCallback
import callback.IntersAdCallback
import callback.RewardAdListener2
import callback.SplashAdListener

/**
 * 广告 SDK 适配接口：应用层通过它初始化与展示各类广告
 */
interface AdProvider {
    fun initSdk(context: Context, config: AdConfig, callback: InitCallback)
    fun loadInterstitialAd(activity: Activity)
    fun showInterstitialAd(activity: Activity, listener: IntersAdCallback)
    fun loadFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback)
    fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedCallback)
    fun showBannerAd(activity: Activity, container: ViewGroup, listener: BannerAdCallback)
    fun loadRewardAd(activity: Activity)
    fun showRewardAd(activity: Activity, listener: RewardAdListener2, codeId: String?)
    fun showSplashAd(activity: Activity, container: ViewGroup, timeoutMs: Int, listener: SplashAdListener)

    /** 释放已展示的广告 */
    fun release() {}
}
