/*
 * Each instance builds one Taku banner as it is constructed. It sets the placement from
 * ADManager.sdkConfig, hooks the SDK listener, puts the view into container and starts loading, so
 * ADManager.initAdSdk must run first or the placement id is null. Show, click and close reach
 * BannerAdShowListener with an EcpmInfo and the ad's showId as sceneId. Load results are only
 * logged.
 */
package com.quatetia.takuad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.quatetia.takuad.util.LogUtil

/**
 * 横幅广告：构造即加载并展示到 container
 */
class BannerAdManager(
    activity: Activity,
    private val container: ViewGroup,
    private val listener: BannerAdShowListener
) {
    /**
     * Nullable so removeAd can drop it; later removeAd calls skip destroy and only clear
     * container.
     */
    private var bannerView: ATBannerView? = ATBannerView(activity)

    interface BannerAdShowListener {
        fun onAdClick(adInfo: EcpmInfo, sceneId: String?)
        fun onAdClose(adInfo: EcpmInfo, sceneId: String?)
        fun onAdShow(adInfo: EcpmInfo, sceneId: String?)
    }

    init {
        bannerView?.let { view ->
            view.setPlacementId(ADManager.sdkConfig?.bannerId)
            view.setBannerAdListener(object : ATBannerExListener {
                override fun onBannerLoaded() {
                    LogUtil.d("BannerAdManager", "onBannerLoaded>>>")
                }

                override fun onBannerFailed(adError: AdError?) {
                    LogUtil.d("BannerAdManager", "onBannerFailed>>> $adError")
                }

                override fun onBannerShow(adInfo: ATAdInfo?) {
                    listener.onAdShow(EcpmInfo.convertBannerAdEcpmInfo(adInfo), adInfo?.showId)
                }

                override fun onBannerClicked(adInfo: ATAdInfo?) {
                    listener.onAdClick(EcpmInfo.convertBannerAdEcpmInfo(adInfo), adInfo?.showId)
                }

                override fun onBannerClose(adInfo: ATAdInfo?) {
                    // The banner is destroyed and detached before the listener hears of the close.
                    removeAd()
                    listener.onAdClose(EcpmInfo.convertBannerAdEcpmInfo(adInfo), adInfo?.showId)
                }
            })
            // Any earlier child of container is removed, so the banner is its only view.
            container.removeAllViews()
            container.addView(view)
            container.visibility = View.VISIBLE
            view.loadAd()
        }
    }

    fun removeAd() {
        bannerView?.destroy()
        container.removeAllViews()
        bannerView = null
    }
}
