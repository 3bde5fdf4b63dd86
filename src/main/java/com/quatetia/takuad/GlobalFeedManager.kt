/*
 * Keeps at most one FeedAdManager for the whole app; showAd removes the previous ad before
 * building one for the given container.
 */
package com.quatetia.takuad

import android.view.ViewGroup

/**
 * 全局信息流广告：同一时刻只保留一条，展示新的之前移除旧的
 */
object GlobalFeedManager {
    private var feedAd: FeedAdManager? = null

    fun showAd(container: ViewGroup, listener: FeedAdManager.FeedAdShowListener) {
        feedAd?.removeAd()
        feedAd = FeedAdManager(container.context, container, listener)
    }

    fun removeAd() {
        feedAd?.removeAd()
        feedAd = null
    }
}
