/*
 * Ad events reported to the server, each with its wire string.
 */
package com.box.app.ad

/**
 * 广告行为（上报 adBehavior）
 */
enum class AdBehavior(val type: String) {

    AD_REQUEST("request"),
    AD_SHOW("show"),
    AD_CLICK("click"),
    AD_CLOSE("close"),
    AD_SKIP("skip");
}
