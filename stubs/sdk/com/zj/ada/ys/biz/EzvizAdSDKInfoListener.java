package com.zj.ada.ys.biz;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): receives the SDK info string for a bidding request. */
public interface EzvizAdSDKInfoListener {
    void onSdkInfo(String sdkInfo);
}
