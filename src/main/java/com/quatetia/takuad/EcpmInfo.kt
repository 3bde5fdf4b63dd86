/*
 * Turns a Taku ATAdInfo into an EcpmInfo whose fields are all strings. The convert variants differ
 * only in the AdType whose id fills adType.
 */
package com.quatetia.takuad

import com.anythink.core.api.ATAdInfo
import com.quatetia.adadapter.AdType

/**
 * 单次广告展示的收益信息，由 Taku 的 ATAdInfo 转换而来
 */
data class EcpmInfo(
    val adType: String,
    val adPlatform: String = "",
    val adUnitId: String = "",
    val adSourceId: String = "",
    val ecpm: String = "",
    val requestId: String = "",
    val showId: String = ""
) {
    companion object {
        fun convertSplashAdEcpmInfo(adInfo: ATAdInfo?): EcpmInfo = convert(adInfo, AdType.SPLASH)

        fun convertIntersAdEcpmInfo(adInfo: ATAdInfo): EcpmInfo = convert(adInfo, AdType.INTERSTITIAL)

        fun convertRewardAdEcpmInfo(adInfo: ATAdInfo): EcpmInfo = convert(adInfo, AdType.REWARD)

        fun convertBannerAdEcpmInfo(adInfo: ATAdInfo?): EcpmInfo = convert(adInfo, AdType.BANNER)

        fun convertFeedAdEcpmInfo(adInfo: ATAdInfo?): EcpmInfo = convert(adInfo, AdType.NATIVE)

        private fun convert(adInfo: ATAdInfo?, type: AdType): EcpmInfo {
            // With no adInfo, only adType is set and every other field keeps its empty-string
            // default.
            if (adInfo == null) return EcpmInfo(type.id)
            // Numeric fields (network firm id, ecpm) pass through toString, and nullable strings
            // become empty through orEmpty, so no field is null.
            return EcpmInfo(
                adType = type.id,
                adPlatform = adInfo.networkFirmId.toString(),
                adUnitId = adInfo.topOnPlacementId.orEmpty(),
                adSourceId = adInfo.adsourceId.orEmpty(),
                ecpm = adInfo.ecpm.toString(),
                requestId = adInfo.requestId.orEmpty(),
                showId = adInfo.showId.orEmpty()
            )
        }
    }
}
