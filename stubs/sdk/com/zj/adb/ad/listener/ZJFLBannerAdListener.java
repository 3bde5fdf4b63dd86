package com.zj.adb.ad.listener;

import com.zj.adb.ad.bean.ZJFLAdInfo;
import com.zj.adb.exception.ZJFLAdError;

/** Stand-in for the ZJFL ad SDK (no registry serves it): the banner ad callbacks. */
public abstract class ZJFLBannerAdListener {
    public abstract void onAdReceive(ZJFLAdInfo adInfo);

    public abstract void onAdReady(ZJFLAdInfo adInfo);

    public abstract void onAdFailed(ZJFLAdError error);

    public abstract void onAdClick(ZJFLAdInfo adInfo);

    public abstract void onAdClick(ZJFLAdInfo adInfo, String msg);

    public abstract void onAdExpose(ZJFLAdInfo adInfo);

    public abstract void onAdClose(ZJFLAdInfo adInfo);
}
