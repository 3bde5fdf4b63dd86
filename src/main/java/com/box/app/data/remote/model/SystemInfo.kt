/*
 * Holds five strings for privacy policy, user agreement, personal information collection,
 * third-party sharing and user notice, all empty by default.
 */
package com.box.app.data.remote.model

data class SystemInfo(
    val privacyPolicy: String = "",
    val userAgreement: String = "",
    val personalInfoCollectionUrl: String = "",
    val thirdPartyInfoShareUrl: String = "",
    val userNoticeUrl: String = ""
)
