package com.box.app.data.remote.model

/**
 * Every field has a default, so an instance can be built with any subset of arguments.
 */
data class SystemInfoVO(
    val ad: AdInfo = AdInfo(),
    val system: SystemInfo = SystemInfo(),
    val userAdConfigNormal: UserAdConfigVO = UserAdConfigVO(),
    val userAdConfigMember: UserAdConfigVO = UserAdConfigVO(),
    val complaintConfig: ComplaintUrlApiVO = ComplaintUrlApiVO(),
    val userAgreementUrl: String = "",
    val privacyAgreementUrl: String = "",
) {
    // Interstitial interval from the member or normal ad config; the page interval wins when page interstitials are enabled
    fun getMillisTime(isVip: Boolean): Int {
        // Both configs default to an empty UserAdConfigVO(), so until real values are supplied,
        // VIP and normal users get the same interval.
        val config = if (isVip) userAdConfigMember else userAdConfigNormal
        return if (config.pageInterstitialAdEnabled) {
            config.pageInterstitialInterval
        } else {
            config.globalInterstitialInterval
        }
    }
}
