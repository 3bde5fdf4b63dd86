/*
 * Each instance requests one Taku native ad and, once it loads, renders it into container through
 * a single ATNativeAdView. A shared weak map records which instance owns each container. A late
 * load from an older instance for the same container is therefore dropped rather than replacing
 * the newer ad. Impressions, clicks and the close button reach FeedAdShowListener with an EcpmInfo
 * and the showId.
 */
package com.quatetia.takuad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.quatetia.takuad.util.LogUtil
import java.util.WeakHashMap

/**
 * 信息流广告：构造即请求，加载完成后渲染到 container
 */
class FeedAdManager(
    context: Context,
    private val container: ViewGroup,
    private val listener: FeedAdShowListener
) {
    /**
     * Set only when render runs, so removeAd before a load has nothing to destroy.
     */
    private var nativeAd: NativeAd? = null
    private val adView = ATNativeAdView(context)

    companion object {
        // Weak keys let a container that is no longer referenced fall out of the map without
        // removeAd.
        private val owners = WeakHashMap<ViewGroup, FeedAdManager>()
    }

    interface FeedAdShowListener {
        fun onAdClick(adInfo: EcpmInfo, sceneId: String?)
        fun onAdShow(adInfo: EcpmInfo, sceneId: String?)
        fun onClose(adInfo: EcpmInfo, sceneId: String?)
    }

    /**
     * Property initializers and init blocks run in declaration order, so this must stay above the
     * init block that calls makeAdRequest.
     */
    private val atNative = ATNative(context, ADManager.sdkConfig?.feedId, object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            render()
        }

        override fun onNativeAdLoadFail(adError: AdError?) {
            LogUtil.d("FeedAdManager", "onNativeAdLoadFail>>> $adError")
        }
    })

    init {
        owners[container] = this
        atNative.makeAdRequest()
    }

    private fun render() {
        // A later instance built for the same container has taken it over, so this load is not
        // shown.
        if (owners[container] !== this) return
        val ad = atNative.nativeAd ?: return
        nativeAd = ad
        ad.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                listener.onAdShow(EcpmInfo.convertFeedAdEcpmInfo(adInfo), adInfo?.showId)
            }

            override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                listener.onAdClick(EcpmInfo.convertFeedAdEcpmInfo(adInfo), adInfo?.showId)
            }
        })
        ad.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                removeAd()
                listener.onClose(EcpmInfo.convertFeedAdEcpmInfo(adInfo), adInfo?.showId)
            }
        })
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
        ad.renderAdContainer(adView, null)
    }

    fun removeAd() {
        if (owners[container] === this) owners.remove(container)
        nativeAd?.destory()
        nativeAd = null
        container.removeAllViews()
    }
}
