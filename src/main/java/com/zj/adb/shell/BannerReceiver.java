/*
 * Adapts the SDK's banner listener into a receiver whose callbacks carry shell types. Each SDK
 * event arrives at an onAd override, which wraps its ZJFL argument in a new AdInfo or AdError and
 * calls the matching ad hook. The hooks are empty by default, so a subclass overrides only the
 * events it needs, and nothing is stored between calls.
 */
package com.zj.adb.shell;

import com.zj.adb.ad.bean.ZJFLAdInfo;
import com.zj.adb.ad.listener.ZJFLBannerAdListener;
import com.zj.adb.exception.ZJFLAdError;

/**
 * banner广告监听器
 *
 */
public abstract class BannerReceiver extends ZJFLBannerAdListener {

    @Override
    public void onAdReceive(ZJFLAdInfo tradPlusInterstitialAdInfo) {
        // A new wrapper is built for each event, so two callbacks about the same ad hand over
        // different AdInfo instances.
        adReceived(new AdInfo(tradPlusInterstitialAdInfo));
    }
    @Override
    public void onAdReady(ZJFLAdInfo tradPlusInterstitialAdInfo) {
        adReady(new AdInfo(tradPlusInterstitialAdInfo));
    }
    @Override
    public void onAdFailed(ZJFLAdError tradPlusAdError) {
        adFailed(new AdError(tradPlusAdError));
    }

    @Override
    public void onAdClick(ZJFLAdInfo tradPlusInterstitialAdInfo) {
        adClicked(new AdInfo(tradPlusInterstitialAdInfo));
    }

    @Override
    public void onAdClick(ZJFLAdInfo tradPlusInterstitialAdInfo, String s) {
        // The SDK's extra string is passed on unchanged as message, and only the two-argument hook
        // runs; the one-argument adClicked is not called as well.
        adClicked(new AdInfo(tradPlusInterstitialAdInfo), s);
    }

    @Override
    public void onAdExpose(ZJFLAdInfo tradPlusInterstitialAdInfo) {
        adExposed(new AdInfo(tradPlusInterstitialAdInfo));
    }

    @Override
    public void onAdClose(ZJFLAdInfo tradPlusInterstitialAdInfo) {
        adClosed(new AdInfo(tradPlusInterstitialAdInfo));
    }

    // 广告接收回调
    public void adReceived(AdInfo info) {}
    // 广告准备回调
    public void adReady(AdInfo info) {}
    // 广告失败回调
    public void adFailed(AdError error) {}
    // 广告点击回调
    public void adClicked(AdInfo info) {}
    // 广告点击回调
    public void adClicked(AdInfo info, String message) {}
    // 广告曝光回调
    public void adExposed(AdInfo info) {}
    // 广告关闭回调
    public void adClosed(AdInfo info) {}
}
