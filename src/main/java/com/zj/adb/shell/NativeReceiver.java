/*
 * Adapts the SDK's native listener. Events for a single ad are wrapped in NativeAdInfo and passed
 * to ad hooks, while a batch delivery becomes a list of wrappers. Unlike the other receivers,
 * subclasses must implement adListReceived and renderFailed; the other hooks do nothing by
 * default. AdHelper passes instances of this class to the SDK utility for slide-close and
 * interstitial-style display.
 */
package com.zj.adb.shell;

import com.zj.adb.ad.bean.ZJFLNativeAdInfo;
import com.zj.adb.ad.listener.ZJFLNativeAdListener;
import com.zj.adb.exception.ZJFLAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告监听器
 *
 */
public abstract class NativeReceiver extends ZJFLNativeAdListener {

    // 广告接收回调
    @Override
    public void onAdReceive(List<ZJFLNativeAdInfo> list) {
        // A null list from the SDK becomes an empty list, so adListReceived is never given null;
        // three SDK ads, for example, give three wrappers in the same order.
        List<NativeAdInfo> infos = new ArrayList<>();
        if (list != null) {
            // Null elements are not filtered out; each one is wrapped as it is.
            for (ZJFLNativeAdInfo adInfo : list) {
                infos.add(new NativeAdInfo(adInfo));
            }
        }
        adListReceived(infos);
    }

    public abstract void adListReceived(List<NativeAdInfo> list);

    @Override
    public void onAdReceive(ZJFLNativeAdInfo adInfo) {
        adReceived(new NativeAdInfo(adInfo));
    }

    // 广告准备回调
    @Override
    public void onAdReady(ZJFLNativeAdInfo adInfo) {
        adReady(new NativeAdInfo(adInfo));
    }

    // 广告错误回调
    @Override
    public void onAdFailed(ZJFLAdError error) {
        adFailed(new AdError(error));
    }

    // 广告渲染失败
    @Override
    public void onRenderFailed(ZJFLNativeAdInfo adInfo, ZJFLAdError error) {
        // Both the failed ad and its error are wrapped, so renderFailed can tell which ad in a
        // batch failed to render.
        renderFailed(new NativeAdInfo(adInfo), new AdError(error));
    }

    @Override
    public void onAdClick(ZJFLNativeAdInfo adInfo, String msg) {
        adClicked(new NativeAdInfo(adInfo), msg);
    }

    @Override
    public void onAdClick(ZJFLNativeAdInfo adInfo) {
        adClicked(new NativeAdInfo(adInfo));
    }

    @Override
    public void onAdExpose(ZJFLNativeAdInfo adInfo) {
        adExposed(new NativeAdInfo(adInfo));
    }

    @Override
    public void onAdClose(ZJFLNativeAdInfo adInfo) {
        adClosed(new NativeAdInfo(adInfo));
    }

    // 广告接收回调
    public void adReceived(NativeAdInfo info) {}
    // 广告准备回调
    public void adReady(NativeAdInfo info) {}
    // 广告失败回调
    public void adFailed(AdError error) {}
    // 广告渲染失败回调
    public abstract void renderFailed(NativeAdInfo info, AdError error);
    // 广告点击回调
    public void adClicked(NativeAdInfo info) {}
    // 广告点击回调
    public void adClicked(NativeAdInfo info, String message) {}
    // 广告曝光回调
    public void adExposed(NativeAdInfo info) {}
    // 广告关闭回调
    public void adClosed(NativeAdInfo info) {}
}
