/*
 * Turns the SDK's interstitial listener events into hooks that carry InterstitialAdInfo, giving
 * the receiver a typed wrapper it can show or check for expiry. Each override wraps the incoming
 * object in a new wrapper and calls the matching ad hook. Failures arrive wrapped in AdError, and
 * every hook does nothing by default.
 */
package com.zj.adb.shell;

import com.zj.adb.ad.bean.ZJFLInterstitialAdInfo;
import com.zj.adb.ad.listener.ZJFLInterstitialAdListener;
import com.zj.adb.exception.ZJFLAdError;

/**
 * 全屏插屏广告监听器
 *
 */
public abstract class InterstitialReceiver extends ZJFLInterstitialAdListener {

    @Override
    public void onAdReceive(ZJFLInterstitialAdInfo tradPlusInterstitialAdInfo) {
        // Wrapping as InterstitialAdInfo rather than plain AdInfo is what gives adReceived and
        // adReady an object that has show(activity).
        adReceived(new InterstitialAdInfo(tradPlusInterstitialAdInfo));
    }
    @Override
    public void onAdReady(ZJFLInterstitialAdInfo tradPlusInterstitialAdInfo) {
        adReady(new InterstitialAdInfo(tradPlusInterstitialAdInfo));
    }
    @Override
    public void onAdFailed(ZJFLAdError tradPlusAdError) {
        adFailed(new AdError(tradPlusAdError));
    }

    @Override
    public void onAdClick(ZJFLInterstitialAdInfo tradPlusInterstitialAdInfo) {
        adClicked(new InterstitialAdInfo(tradPlusInterstitialAdInfo));
    }

    @Override
    public void onAdClick(ZJFLInterstitialAdInfo tradPlusInterstitialAdInfo, String s) {
        // The string is passed on unchanged as message, and only the two-argument hook is called.
        adClicked(new InterstitialAdInfo(tradPlusInterstitialAdInfo), s);
    }

    @Override
    public void onAdExpose(ZJFLInterstitialAdInfo tradPlusInterstitialAdInfo) {
        adExposed(new InterstitialAdInfo(tradPlusInterstitialAdInfo));
    }

    @Override
    public void onAdClose(ZJFLInterstitialAdInfo tradPlusInterstitialAdInfo) {
        // Because a new wrapper is built for each event, adClosed receives a different object from
        // the one given to adReady, even for the same ad.
        adClosed(new InterstitialAdInfo(tradPlusInterstitialAdInfo));
    }

    // 广告接收回调
    public void adReceived(InterstitialAdInfo info) {}
    // 广告接准备回调
    public void adReady(InterstitialAdInfo info) {}
    // 广告加载失败回调
    public void adFailed(AdError error) {}
    // 广告点击回调
    public void adClicked(InterstitialAdInfo info) {}
    // 广告点击回调
    public void adClicked(InterstitialAdInfo info, String message) {}
    // 广告曝光回调
    public void adExposed(InterstitialAdInfo info) {}
    // 广告关闭回调
    public void adClosed(InterstitialAdInfo info) {}
}
