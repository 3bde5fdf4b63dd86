/*
 * Adapts the SDK's reward-video listener. Each event wraps its argument in AdInfo or AdError and
 * calls a hook that does nothing unless overridden, and onAdReward maps to rewardGranted. The ad
 * is handed over as plain AdInfo, since there is no reward-specific wrapper.
 */
package com.zj.adb.shell;

import com.zj.adb.ad.bean.ZJFLAdInfo;
import com.zj.adb.ad.listener.ZJFLRewardVideoAdListener;
import com.zj.adb.exception.ZJFLAdError;

/**
 * 激励视频广告监听器
 *
 */
public abstract class RewardVideoReceiver extends ZJFLRewardVideoAdListener {
    @Override
    public void onAdReceive(ZJFLAdInfo tpAdInfo) {
        adReceived(new AdInfo(tpAdInfo));
    }

    @Override
    public void onAdReady(ZJFLAdInfo tpAdInfo) {
        adReady(new AdInfo(tpAdInfo));
    }

    @Override
    public void onAdFailed(ZJFLAdError tpAdInfo) {
        adFailed(new AdError(tpAdInfo));
    }

    @Override
    public void onAdClose(ZJFLAdInfo tpAdInfo) {
        adClosed(new AdInfo(tpAdInfo));
    }

    @Override
    public void onAdExpose(ZJFLAdInfo tpAdInfo) {
        adExposed(new AdInfo(tpAdInfo));
    }

    @Override
    public void onAdClick(ZJFLAdInfo tpAdInfo) {
        adClicked(new AdInfo(tpAdInfo));
    }

    @Override
    public void onAdClick(ZJFLAdInfo tpAdInfo, String msg) {
        adClicked(new AdInfo(tpAdInfo), msg);
    }

    @Override
    public void onAdReward() {
        // The SDK's reward event carries no ad object, so rewardGranted gets nothing to match
        // against. A subclass that needs to know which ad earned the reward has to remember it
        // from an earlier callback such as adReady or adExposed.
        rewardGranted();
    }

    // 广告接收回调
    public void adReceived(AdInfo info) {}
    // 广告准备回调
    public void adReady(AdInfo info) {}
    // 广告失败回调
    public void adFailed(AdError error) {}
    // 广告关闭回调
    public void adClosed(AdInfo info) {}
    // 广告曝光回调
    public void adExposed(AdInfo info) {}
    // 广告点击回调
    public void adClicked(AdInfo info) {}
    // 广告点击回调
    public void adClicked(AdInfo info, String message) {}
    // 权益发放回调
    public void rewardGranted() {}
}
