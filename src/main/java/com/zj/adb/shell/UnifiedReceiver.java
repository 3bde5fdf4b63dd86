/*
 * Adapts the SDK's template-ad listener. Each event wraps the SDK object in a new UnifiedAdInfo,
 * or an error in AdError, and calls the matching hook. adLoaded is abstract and is the one hook
 * every subclass must implement; the others do nothing by default.
 */
package com.zj.adb.shell;

import com.zj.adb.ad.bean.ZJFLUnifiedAdInfo;
import com.zj.adb.ad.listener.ZJFLUnifiedADListener;
import com.zj.adb.exception.ZJFLAdError;

/**
 * 模版广告监听器
 *
 */
public abstract class UnifiedReceiver extends ZJFLUnifiedADListener {

    @Override
    public void onAdReceive(ZJFLUnifiedAdInfo unifiedAdInfo) {
        adReceived(new UnifiedAdInfo(unifiedAdInfo));
    }

    @Override
    public void onAdReady(ZJFLUnifiedAdInfo unifiedAdInfo) {
        adReady(new UnifiedAdInfo(unifiedAdInfo));
    }

    @Override
    public void onAdFailed(ZJFLAdError tpAdError) {
        adFailed(new AdError(tpAdError));
    }

    @Override
    public void onAdClick(ZJFLUnifiedAdInfo unifiedAdInfo, String error) {
        // The string argument is passed on unchanged as message to the two-argument hook.
        adClicked(new UnifiedAdInfo(unifiedAdInfo), error);
    }

    @Override
    public void onAdClick(ZJFLUnifiedAdInfo unifiedAdInfo) {
        adClicked(new UnifiedAdInfo(unifiedAdInfo));
    }

    @Override
    public void onAdExpose(ZJFLUnifiedAdInfo unifiedAdInfo) {
        adExposed(new UnifiedAdInfo(unifiedAdInfo));
    }

    @Override
    public void onAdClose(ZJFLUnifiedAdInfo unifiedAdInfo) {
        adClosed(new UnifiedAdInfo(unifiedAdInfo));
    }

    @Override
    public void onADLoaded(ZJFLUnifiedAdInfo unifiedAdInfo) {
        // onADLoaded is a separate SDK callback from onAdReceive and onAdReady, and it is the only
        // one routed to the abstract adLoaded. The loaded ad's UnifiedAdInfo arrives there, ready
        // for reading its content and calling bindToView.
        adLoaded(new UnifiedAdInfo(unifiedAdInfo));
    }

    public abstract void adLoaded(UnifiedAdInfo info);
    // 广告接收回调
    public void adReceived(UnifiedAdInfo info) {}
    // 广告准备回调
    public void adReady(UnifiedAdInfo info) {}
    // 广告失败回调
    public void adFailed(AdError error) {}
    // 广告点击回调
    public void adClicked(UnifiedAdInfo info) {}
    // 广告点击回调
    public void adClicked(UnifiedAdInfo info, String message) {}
    // 广告曝光回调
    public void adExposed(UnifiedAdInfo info) {}
    // 广告关闭回调
    public void adClosed(UnifiedAdInfo info) {}
}
