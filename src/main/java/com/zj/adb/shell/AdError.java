/*
 * Wraps one ZJFLAdError fixed at construction; original returns that same instance, null included.
 */
package com.zj.adb.shell;

import com.zj.adb.exception.ZJFLAdError;

/**
 * 广告错误，包装 sdk 返回的错误
 */
public final class AdError {
    // 内部辅助对象，内部的错误对象
    private final ZJFLAdError mDelegate;

    public AdError(ZJFLAdError error) {
        this.mDelegate = error;
    }

    public ZJFLAdError original() {
        return mDelegate;
    }
}
