/*
 * Exposure, click, or exposure failure with a code and message reach the app here.
 */
package com.zenvero.advista.mob.ad.self;

/**
 * What the app hears from a self-render ad it has registered views for.
 */
public interface NativeAdEventListener {
    void onAdExposure();

    void onAdClicked();

    void onAdExposureFailed(int code, String msg);
}
