/*
 * Holds one user's ad settings, and its computed flags turn the raw integers into on/off values.
 * The two flag groups read opposite codes, so a config built from defaults has splash, banner,
 * feed, reward and chapter ads on and both interstitial kinds off.
 */
package com.box.app.data.remote.model

/**
 * 用户广告配置。
 *
 * splashAd / bannerAd / feedAd / rewardAd / chapterAd：0=开启，其他值=关闭。
 * globalInterstitialAd / pageInterstitialAd：1=开启，其他值=关闭。
 */
data class UserAdConfigVO(
    val id: Int = 0,
    val userType: Int = 0,
    val splashAd: Int = 0,
    val bannerAd: Int = 0,
    val feedAd: Int = 0,
    val rewardAd: Int = 0,
    val chapterAd: Int = 0,
    val antiAddictionAd: Int = 0,
    val globalInterstitialAd: Int = 0,
    val globalInterstitialInterval: Int = 0,
    val pageInterstitialAd: Int = 0,
    val pageInterstitialInterval: Int = 0,
    val pageInterstitialPages: List<PageInterstitialPages> = emptyList(),
    val interstitialPositionConfig: List<InterstitialPositionConfig> = emptyList(),
    val updateTime: String = "",
    val cycleDays: Int = 0,
    val cycleRounds: Int = 0,
) {
    /** 章节广告开关：true = 开启（0=开启） */
    val chapterAdEnabled get() = chapterAd == 0
    /**
     * Like chapterAd, only 0 counts as on, so a splashAd of 2 reads false.
     */
    val splashAdEnabled get() = splashAd == 0
    val rewardAdEnabled get() = rewardAd == 0
    val feedAdEnabled get() = feedAd == 0
    val bannerAdEnabled get() = bannerAd == 0

    /** 插屏广告开关：true = 开启（1=开启） */
    val globalInterstitialAdEnabled get() = globalInterstitialAd == 1
    /**
     * Only 1 counts as on here, so the default of 0 leaves page interstitials off.
     */
    val pageInterstitialAdEnabled get() = pageInterstitialAd == 1
}
