/*
 * Interstitial ad kinds, each with a display label and numeric priority.
 */
package com.box.app.ad

/**
 * 插屏广告实例类型（IntersAdArbiter 占位用）
 */
enum class IntersAdType(val desc: String, val priority: Int) {

    PAGE("页面插屏", 3),
    DIALOG("弹窗插屏", 2),
    TIMER("定时插屏", 1);
}
