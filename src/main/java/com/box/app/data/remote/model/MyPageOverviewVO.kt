/*
 * Holds one immutable snapshot of account figures, withdrawal state, platform statistics and link
 * strings; it has no logic of its own beyond what a Kotlin data class generates.
 */
package com.box.app.data.remote.model

/**
 * Every property has a default, so an instance can be built with no arguments: strings default to
 * empty, numbers to zero, flags to false, and the two nested objects to null, which callers must
 * check. Cash amounts are Double while coin amounts are Long. Equality and copy() compare and copy
 * field by field.
 */
data class MyPageOverviewVO(
    val maskedMobile: String = "",
    val memberId: String = "",
    val deviceUserId: String = "",
    val avatar: String = "",
    val availableCash: Double = 0.0,
    val availableCoin: Long = 0,
    val exchangedCashAmount: Double = 0.0,
    val cumulativeIncome: Double = 0.0,
    val todayCashIncome: Double = 0.0,
    val todayCoinIncome: Long = 0,
    val hasPendingConfirmWithdraw: Boolean = false,
    val pendingConfirmWithdrawCount: Long = 0,
    val cashBalance: Double = 0.0,
    val coinBalance: Long = 0,
    val cashFrozenBalance: Double = 0.0,
    val coinFrozenBalance: Long = 0,
    val nickname: String = "",
    val level: String = "",
    val levelCoinRewardBonusRate: Double = 0.0,
    val levelBenefitText: String = "",
    val coinExchangeEnabled: Boolean = false,
    val coinExchangeDisabledReason: String = "",
    val piggyBank: PiggyBankStatusVO? = null,
    val piggyBankHint: String = "",
    val platformUserCount: Long = 0,
    val platformSuccessfulWithdrawAmount: Double = 0.0,
    val platformStatsRefreshedAt: String = "",
    val businessSchoolUrl: String = "",
    val wechatGroupQrUrl: String = "",
    val customerService: ComplaintUrlApiVO? = null,
    val userAgreementUrl: String = "",
    val privacyAgreementUrl: String = "",
    val personalInfoCollectionUrl: String = "",
    val thirdPartyInfoShareUrl: String = "",
    val userNoticeUrl: String = "",
    val version: String = "",
    val pendingConfirmWithdrawId: String = "",
    val pendingConfirmWithdrawOrderNo: String = ""
)
