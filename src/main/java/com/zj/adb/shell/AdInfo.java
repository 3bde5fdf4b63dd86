/*
 * Wraps one ZJFLAdInfo without changing it, and original() hands back the same instance that was
 * given to the constructor.
 */
package com.zj.adb.shell;

import com.zj.adb.ad.bean.ZJFLAdInfo;

/**
 * 广告对象，包装 sdk 返回的广告
 */
public class AdInfo {
    // 内部辅助对象，内部的ad对象
    private final ZJFLAdInfo mDelegate;

    public AdInfo(ZJFLAdInfo adInfo) {
        this.mDelegate = adInfo;
    }

    public ZJFLAdInfo original() {
        return mDelegate;
    }
}
