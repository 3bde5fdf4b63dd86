/*
 * Five ad kinds, each paired with a lowercase string in id.
 */
package com.quatetia.adadapter

/**
 * 广告类型（上报 adType）
 */
enum class AdType(val id: String) {

    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARD("reward"),
    SPLASH("splash");
}
