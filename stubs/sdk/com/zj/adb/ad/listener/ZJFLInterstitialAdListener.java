package com.zj.adb.ad.listener;

import com.zj.adb.ad.bean.ZJFLInterstitialAdInfo;
import com.zj.adb.exception.ZJFLAdError;

/** Stand-in for the ZJFL ad SDK (no registry serves it): the interstitial ad callbacks. */
public abstract class ZJFLInterstitialAdListener {
    public abstract void onAdReceive(ZJFLInterstitialAdInfo adInfo);

    public abstract void onAdReady(ZJFLInterstitialAdInfo adInfo);

    public abstract void onAdFailed(ZJFLAdError error);

    public abstract void onAdClick(ZJFLInterstitialAdInfo adInfo);

    public abstract void onAdClick(ZJFLInterstitialAdInfo adInfo, String msg);

    public abstract void onAdExpose(ZJFLInterstitialAdInfo adInfo);

    public abstract void onAdClose(ZJFLInterstitialAdInfo adInfo);
}
