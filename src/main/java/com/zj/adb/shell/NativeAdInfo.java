/*
 * Wraps an SDK native ad, covering both feed and banner, and narrows original() to that type;
 * AdHelper unwraps it this way before handing it to the SDK utility.
 */
package com.zj.adb.shell;

import com.zj.adb.ad.bean.ZJFLNativeAdInfo;

/**
 * 广告原生返回的对象，这里包含了信息流与banner
 *
 */
public final class NativeAdInfo extends AdInfo {
    // 内部辅助对象，内部的ad对象
    private final ZJFLNativeAdInfo mNativeDelegate;

    @Override
    public ZJFLNativeAdInfo original() {
        return mNativeDelegate;
    }

    public NativeAdInfo(ZJFLNativeAdInfo nativeAdInfo) {
        super(nativeAdInfo);
        this.mNativeDelegate = nativeAdInfo;
    }
}
