package com.zj.ada.ys.biz.core;

import com.zj.ada.ys.data.model.AdvertisementInfo;

import java.util.List;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): runs the rewarded ads of one request in turn. */
public interface RewardAdManager {
    void clear();

    void processReward(List<AdvertisementInfo> pendingAds, OnRewardLoaderListener loaderListener);

    void showAd();

    void startCountDown(OnLoadTimeOutListener listener);

    void stopCountDown();

    void showLoading();

    void dismissLoading();
}
