/*
 * Reports interstitial ad lifecycle events to AdsViewModel and handles interstitial side effects
 * around them. Show and close first notify IntersAdArbiter with this delegate's adType, even when
 * the SDK passes no AdEcpmInfo. A show with info also cancels InterstitialTimer, dismisses the
 * optional dialog and posts its report 100 ms later. A close reports at once and, when
 * reportOnClose is set, starts the timer through start2. Request, click and skip only stamp and
 * report, each carrying the instance's groupId, trigger point, placement index and preload flag.
 */
package app.ad.delegate

import ad.AdPlatformConfig
import ad.IntersAdArbiter
import ad.UuidGenerator
import android.app.Dialog
import com.box.app.App
import com.box.app.ad.AdBehavior
import com.box.app.ad.IntersAdType
import com.box.app.ad.vm.AdsViewModel
import com.box.app.common.InterstitialTimer
import com.box.app.utils.Logger
import com.box.app.utils.MainThreadHelper
import com.quatetia.adadapter.AdType
import callback.IntersAdCallback
import model.AdEcpmInfo
import java.util.UUID

/**
 * 广告状态上报代理（IntersAd)
 * @param viewModel 广告视图模型
 * @param triggerPoint 触发点
 * @param groupId 组ID
 * @param preloadEnabled 是否为预加载
 * @param placementIndex 广告展示位置索引，默认0
 * @param dialog 触发广告的dialog（可选，广告展示时关闭）
 * @param reportOnClose 广告关闭后是否启动插屏计时
 * @param intersType 插屏广告类型
 */
open class IntersAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    private val groupId: String = UuidGenerator.newRandomId(),
    private val preloadEnabled: Boolean = false,
    private val placementIndex: Int = 0,
    private val dialog: Dialog? = null,
    private val reportOnClose: Boolean = false,
    val adType: IntersAdType = IntersAdType.PAGE
): IntersAdCallback {
    private val logTag = "IntersAdStateDelegate"

    //广告唯一id
    val adUniqueId = UUID.randomUUID().toString()
    /**
     * Computed once per instance and used whenever a callback's ecpm is null, empty or exactly
     * "0"; "0.0" is kept as given.
     */
    private val defaultEcpm = UuidGenerator.newSessionId()

    /**
     * Read once at construction, so App.instance must exist before any delegate is built.
     */
    private val packageName = App.instance.packageName


    /**
     * Stamps the SDK's AdEcpmInfo in place with adUniqueId and, if needed, the default ecpm, then
     * reports AD_CLICK immediately.
     */
    override fun onAdClick(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
        // A null info drops the click without logging or reporting.
        if(adEcpmInfo == null) return
        adEcpmInfo.adUniqueId = adUniqueId
        if(adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0"){
            adEcpmInfo.ecpm = defaultEcpm
        }
        Logger.log(logTag, "onAdClick -> adEcpmInfo: $adEcpmInfo, transId: $transId")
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
     * IntersAdArbiter.onClosed runs before the null check, so the arbiter learns of every close,
     * even one without info.
     */
    override fun onAdClose(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
        // 标记插屏广告关闭
        IntersAdArbiter.onClosed(adType)

        // A null info skips both the close report and the timer start, although the arbiter has
        // already been notified.
        if(adEcpmInfo == null) return
        adEcpmInfo.adUniqueId = adUniqueId
        if(adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0"){
            adEcpmInfo.ecpm = defaultEcpm
        }
        Logger.log(logTag, "onAdClose -> adEcpmInfo: $adEcpmInfo, transId: $transId")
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
        // The timer starts only after the close report is dispatched, and only for delegates built
        // with reportOnClose = true.
        if(reportOnClose) {
            InterstitialTimer.start2()
        }
    }

    /**
     * Loading is not reported; only request, show, click, close and skip produce intents.
     */
    override fun onAdLoaded(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
    }

    /**
     * The arbiter is notified of the show before any check, pairing with onClosed in onAdClose.
     */
    override fun onAdShow(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
        // 标记插屏广告展示
        IntersAdArbiter.onShown(adType)

        // With null info, the timer keeps running and the dialog stays open; only the arbiter has
        // seen the show.
        if(adEcpmInfo == null) return
        // Cancelled only on a show that has info. With reportOnClose, the matching close starts
        // the timer again.
        InterstitialTimer.cancel()
        adEcpmInfo.adUniqueId = adUniqueId
        if(adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0"){
            adEcpmInfo.ecpm = defaultEcpm
        }
        Logger.log(logTag, "onAdShow -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // Dismissed before the delayed report is posted. With no dialog passed, this does nothing.
        dialog?.dismiss()
        //上报行为
        MainThreadHelper.mainHandler.postDelayed({
            // Runs 100 ms later on the main handler with the same AdEcpmInfo object. Click and
            // close reports are immediate, so they can reach the view model before this show
            // report.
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
     * Reports AD_SKIP with the same stamping; it does not touch the arbiter, the timer or the
     * dialog.
     */
    override fun onSkippedVideo(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
        if(adEcpmInfo == null) return
        adEcpmInfo.adUniqueId = adUniqueId
        if(adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0"){
            adEcpmInfo.ecpm = defaultEcpm
        }
        Logger.log(logTag, "onSkippedVideo -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        //上报行为
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId,
                triggerPoint,
                AdBehavior.AD_SKIP.type,
                packageName,
                placementIndex,
                preloadEnabled,
                adEcpmInfo
            )
        )
    }

    /**
     * Builds a fresh AdEcpmInfo with adUniqueId, the interstitial type id and the configured
     * interstitial ad id, then reports AD_REQUEST. Because adUniqueId is public, callers can match
     * later events to this request.
     */
    fun requestAd(){
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.INTERSTITIAL.id
        adEcpmInfo.adId = AdPlatformConfig.getInterstitialAdId()
        Logger.log(logTag, "onAdRequest -> adEcpmInfo: $adEcpmInfo")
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
