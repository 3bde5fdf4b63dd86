/*
 * Native ad load callbacks: only onAdLoaded has a default body, while onAdLoadedWithDetails,
 * onAdReady and onError must be implemented.
 */
package com.zj.ada.ys.biz

import com.zj.ada.NativeAdLoader

interface NativeAdLoadCallback {
    fun onAdLoaded(loader: NativeAdLoader) {

    }

    fun onAdLoadedWithDetails(adInfo: NativeAdLoader, title: String?, desc: String?, imageUrl: String, iconUrl: String, percent: Int, interval: Int)

    fun onAdReady();

    fun onError(code: Int, err: String);
}
