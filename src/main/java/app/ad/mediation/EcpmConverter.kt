/*
 * Builds a new AdEcpmInfo on each call and copies the SDK's fields into it one by one, storing the
 * SDK's showId as transId.
 */
package app.ad.mediation

import com.quatetia.takuad.EcpmInfo
import model.AdEcpmInfo

/**
 * 广告 SDK 的 EcpmInfo 转为应用层 AdEcpmInfo
 */
object EcpmConverter {
    fun convert(info: EcpmInfo): AdEcpmInfo = AdEcpmInfo().apply {
        adType = info.adType
        adPlatform = info.adPlatform
        adUnitId = info.adUnitId
        adId = info.adUnitId
        adSourceId = info.adSourceId
        ecpm = info.ecpm
        requestId = info.requestId
        transId = info.showId
    }
}
