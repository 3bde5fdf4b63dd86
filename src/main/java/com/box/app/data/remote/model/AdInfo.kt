/*
 * Holds one flat, immutable record of identifiers, counts and flags, with value equality and
 * copy() supplied by Kotlin's data class.
 */
package com.box.app.data.remote.model

/**
 * Every property has a default, so AdInfo() builds a complete instance; appId is the only nullable
 * property, and each instance gets its own GroupingInfo().
 */
data class AdInfo(
    val motivateSum: Int = 0,
    val motivateNum: Int = 0,
    val adBool: Boolean = false,
    val advertisingType: Int = 0,
    val adType: Boolean = false,
    val randomProportion: Int = 0,
    val grouping: GroupingInfo = GroupingInfo(),
    val id: Int = 0,
    val packageName: String = "",
    val appId: String? = "",
    val takuKey: String = "",
    val splashId: String = "",
    val rewardId: String = "",
    val interstitialId: String = "",
    val feedId: String = "",
    val bannerId: String = "",
    val productTypeId: Int = 0
)
