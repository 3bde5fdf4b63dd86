/*
 * Wraps an SDK interstitial ad object. It keeps a typed reference alongside the one given to
 * AdInfo, so original() can return the narrower type. Every query and show call checks that
 * reference for null first.
 */
package com.zj.adb.shell;

import android.app.Activity;

import com.zj.adb.ad.bean.ZJFLInterstitialAdInfo;

/**
 * 全屏插屏广告对象
 *
 */
public final class InterstitialAdInfo extends AdInfo {

    // 内部辅助对象，内部的ad对象
    private final ZJFLInterstitialAdInfo mInterstitialDelegate;

    public InterstitialAdInfo(ZJFLInterstitialAdInfo interstitialAdInfo) {
        super(interstitialAdInfo);
        this.mInterstitialDelegate = interstitialAdInfo;
    }

    @Override
    public ZJFLInterstitialAdInfo original() {
        return mInterstitialDelegate;
    }

    /**
     * 检测全屏插屏广告是否过期
     * @return true表示过期
     */
    public boolean hasExpired() {
        // With a null delegate this reports false, meaning not expired, and hasShown does the
        // same.
        return mInterstitialDelegate != null && mInterstitialDelegate.hasExpired();
    }

    /**
     * 检测全屏插屏广告是否展示
     * @return true表示已经展示了
     */
    public boolean hasShown() {
        return mInterstitialDelegate != null && mInterstitialDelegate.hasShown();
    }

    /**
     * 显示全屏插屏广告
     * @param activity 上下文
     */
    public void show(Activity activity) {
        // With no delegate, show does nothing and raises no error, so the caller gets no sign that
        // nothing was displayed.
        if (mInterstitialDelegate != null) {
            mInterstitialDelegate.showInterstitial(activity);
        }
    }
}
