/*
 * Reports a splash ad's life cycle to an AdsViewModel as ReportAdBehaviorIntent messages.
 * requestSplashAd sends the request report, and the listener callbacks send click, close and show
 * reports. Every report carries the same groupId, triggerPoint, packageName, position, skipCache
 * and this instance's adUniqueId. The show report is posted to run 100 ms later. Load errors, show
 * errors and load success send nothing.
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
import callback.SplashAdListener
import model.AdEcpmInfo
import java.util.UUID

/**
 * If no groupId is passed, each instance draws its own random id, so separate delegates are not
 * grouped together.
 */
open class SplashAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    private val groupId: String = UuidGenerator.newRandomId(),
    private val skipCache: Boolean = false,
    private val position: Int = -1,
) : SplashAdListener {

    /**
     * This value replaces an ecpm that is null, empty or "0". For example, "0" is replaced, but
     * "1.5" is kept.
     */
    private val defaultSource = UuidGenerator.newSessionId()
    private val packageName = App.instance.packageName
    /**
     * Drawn once per delegate and stamped on every reported AdEcpmInfo, which links the request,
     * show, click and close of one ad.
     */
    private val adUniqueId = UUID.randomUUID().toString()//一次广告

    /**
     * This is called only from the delayed task that onShowSuccess posts.
     */
    private fun reportAdShow(adEcpmInfo: AdEcpmInfo) {
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId, triggerPoint, AdBehavior.AD_SHOW.type, packageName, position, skipCache,
                adEcpmInfo,
            )
        )
    }

    override fun onLoadError(errMsg: String) {
    }

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?) {
        // A null info means the event is dropped and nothing is reported.
        adEcpmInfo ?: return
        // This overwrites the id on the caller's object.
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0") {
            adEcpmInfo.ecpm = defaultSource
        }
        Logger.log(TAG, "clickAd -> adEcpmInfo: $adEcpmInfo")
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId, triggerPoint, AdBehavior.AD_CLICK.type, packageName, position, skipCache,
                adEcpmInfo,
            )
        )
    }

    override fun onAdClose(closeType: Int, adEcpmInfo: AdEcpmInfo?) {
        adEcpmInfo ?: return
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0") {
            adEcpmInfo.ecpm = defaultSource
        }
        Logger.log(TAG, "adClose -> adEcpmInfo: $adEcpmInfo")
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId, triggerPoint, AdBehavior.AD_CLOSE.type, packageName, position, skipCache,
                adEcpmInfo,
            )
        )
    }

    override fun onShowSuccess(adEcpmInfo: AdEcpmInfo?) {
        adEcpmInfo ?: return
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.ecpm.isNullOrEmpty() || adEcpmInfo.ecpm == "0") {
            adEcpmInfo.ecpm = defaultSource
        }
        Logger.log(TAG, "showSuccess -> adEcpmInfo: $adEcpmInfo")
        MainThreadHelper.getMainHandler().postDelayed({
            reportAdShow(adEcpmInfo)
        }, 100)
    }

    override fun onShowError(errMsg: String) {
    }

    override fun onAdLoaded(adEcpmInfo: AdEcpmInfo?) {
    }

    fun requestSplashAd() {
        // This is a fresh AdEcpmInfo with no ecpm set, so the defaultSource substitution is not
        // applied to request reports.
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.SPLASH.id
        adEcpmInfo.adId = AdPlatformConfig.getSplashAdId()

        Logger.log(TAG, "onAdRequest -> adEcpmInfo: $adEcpmInfo")
        viewModel.handleIntent(
            AdsViewModel.AdsIntent.ReportAdBehaviorIntent(
                groupId, triggerPoint, AdBehavior.AD_REQUEST.type, packageName, position, skipCache,
                adEcpmInfo,
            )
        )
    }

    companion object {
        private const val TAG = "SplashAdStateDelegate"
    }
}
