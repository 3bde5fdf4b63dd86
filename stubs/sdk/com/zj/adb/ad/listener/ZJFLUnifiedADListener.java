package com.zj.adb.ad.listener;

import com.zj.adb.ad.bean.ZJFLUnifiedAdInfo;
import com.zj.adb.exception.ZJFLAdError;

/** Stand-in for the ZJFL ad SDK (no registry serves it): the template ad callbacks. */
public abstract class ZJFLUnifiedADListener {
    public abstract void onAdReceive(ZJFLUnifiedAdInfo adInfo);

    public abstract void onAdReady(ZJFLUnifiedAdInfo adInfo);

    public abstract void onAdFailed(ZJFLAdError error);

    public abstract void onAdClick(ZJFLUnifiedAdInfo adInfo, String msg);

    public abstract void onAdClick(ZJFLUnifiedAdInfo adInfo);

    public abstract void onAdExpose(ZJFLUnifiedAdInfo adInfo);

    public abstract void onAdClose(ZJFLUnifiedAdInfo adInfo);

    public abstract void onADLoaded(ZJFLUnifiedAdInfo adInfo);
}
