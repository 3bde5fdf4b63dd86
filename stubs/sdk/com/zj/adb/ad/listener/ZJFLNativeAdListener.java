package com.zj.adb.ad.listener;

import com.zj.adb.ad.bean.ZJFLNativeAdInfo;
import com.zj.adb.exception.ZJFLAdError;

import java.util.List;

/** Stand-in for the ZJFL ad SDK (no registry serves it): the native ad callbacks. */
public abstract class ZJFLNativeAdListener {
    public abstract void onAdReceive(List<ZJFLNativeAdInfo> list);

    public abstract void onAdReceive(ZJFLNativeAdInfo adInfo);

    public abstract void onAdReady(ZJFLNativeAdInfo adInfo);

    public abstract void onAdFailed(ZJFLAdError error);

    public abstract void onRenderFailed(ZJFLNativeAdInfo adInfo, ZJFLAdError error);

    public abstract void onAdClick(ZJFLNativeAdInfo adInfo, String msg);

    public abstract void onAdClick(ZJFLNativeAdInfo adInfo);

    public abstract void onAdExpose(ZJFLNativeAdInfo adInfo);

    public abstract void onAdClose(ZJFLNativeAdInfo adInfo);
}
