/*
 * Reports banner ad lifecycle events to AdsViewModel as ReportAdBehaviorIntent messages: one each
 * for request, show, click and close. Each delegate instance fixes a groupId, trigger point,
 * placement index, preload flag and a random adUniqueId, so every report from that instance shares
 * them. The SDK callbacks stamp the incoming AdEcpmInfo in place before reporting, while requestAd
 * builds its own. Show reports are posted 100 ms later on the main handler; the others are sent at
 * once.
 */
package app.ad.delegate

import ad.AdPlatformConfig
import ad.UuidGenerator
import com.box.app.App
import com.box.app.ad.AdBehavior
import com.box.app.ad.vm.AdsViewModel
import com.box.app.utils.Logger
import com.box.app.utils.MainThreadHelper
import com.quatetia.adadapter.AdType
import callback.BannerAdCallback
import model.AdEcpmInfo
import java.util.UUID

/**
 * 广告状态上报代理（bannerAd）
 * @param viewModel 广告视图模型
 * @param triggerPoint 触发点
 * @param groupId 组ID
 * @param preloadEnabled 是否为预加载
 * @param placementIndex 广告展示位置索引，默认-1
 */
open class BannerAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    private val groupId: String = UuidGenerator.newRandomId(),
    private val preloadEnabled: Boolean = false,
    private val placementIndex: Int = -1
): BannerAdCallback {

    //广告唯一id
    private val adUniqueId = UUID.randomUUID().toString()
    /**
     * Computed once per instance and written into any callback whose ecpm is null, empty or
     * exactly "0". For example, "" and "0" are replaced, while "0.0" does not match and is
     * reported as given.
     */
    private val defaultEcpm = UuidGenerator.newSessionId()

    /**
     * Read once at construction, so App.instance must already be set when a delegate is created.
     */
    private val packageName = App.instance.packageName

    override fun onAdShow(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
        // With no info there is nothing to stamp or report, so the event is dropped without
        // logging.
        if(adEcpmInfo == null) return
        Logger.log("BannerAdStateDelegate", "onAdShow -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // This mutates the caller's object, which keeps this delegate's adUniqueId afterwards and
        // so ties the show to the id used by requestAd.
        adEcpmInfo.adUniqueId = adUniqueId
        if(adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0"){
            adEcpmInfo.ecpm = defaultEcpm
        }
        //上报行为
        MainThreadHelper.mainHandler.postDelayed({
            // Runs 100 ms after the callback. The lambda holds the same AdEcpmInfo, so changes
            // made to it in that window appear in the report. Click and close are not delayed, so
            // a click within 100 ms can be reported before the show.
            viewModel.handleIntent(
                AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                    groupId,
                    triggerPoint,
                    AdBehavior.AD_SHOW.type,
                    packageName,
                    placementIndex,
                    preloadEnabled,
                    adEcpmInfo
                )
            )
        }, 100)

    }
    /**
     * Same stamping and ecpm substitution as onAdShow, but AD_CLICK is reported synchronously on
     * the calling thread.
     */
    override fun onAdClick(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
        if(adEcpmInfo == null) return
        Logger.log("BannerAdStateDelegate", "onAdClick -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        adEcpmInfo.adUniqueId = adUniqueId
        if(adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0"){
            adEcpmInfo.ecpm = defaultEcpm
        }
        //上报行为
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId,
                triggerPoint,
                AdBehavior.AD_CLICK.type,
                packageName,
                placementIndex,
                preloadEnabled,
                adEcpmInfo
            )
        )
    }
    /**
     * Reports AD_CLOSE at once with the same stamping; nothing else happens on a banner close.
     */
    override fun onAdClose(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
        if(adEcpmInfo == null) return
        Logger.log("BannerAdStateDelegate", "onAdClose -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        adEcpmInfo.adUniqueId = adUniqueId
        if(adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0"){
            adEcpmInfo.ecpm = defaultEcpm
        }
        //上报行为
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId,
                triggerPoint,
                AdBehavior.AD_CLOSE.type,
                packageName,
                placementIndex,
                preloadEnabled,
                adEcpmInfo
            )
        )
    }

    /**
     * Builds a fresh AdEcpmInfo with this instance's adUniqueId, the banner type id and the
     * configured banner ad id, then reports AD_REQUEST. ecpm is not set here, so the default
     * substitution does not apply to requests.
     */
    fun requestAd(){
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.BANNER.id
        adEcpmInfo.adId = AdPlatformConfig.getBannerAdId()
        Logger.log("BannerAdStateDelegate", "onAdRequest -> adEcpmInfo: $adEcpmInfo")
        //上报行为
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId,
                triggerPoint,
                AdBehavior.AD_REQUEST.type,
                packageName,
                placementIndex,
                preloadEnabled,
                adEcpmInfo
            )
        )
    }
}
