package com.zj.ada.ys.biz.manager;

import android.content.Context;

import com.zj.ada.WithdrawRecordMapper;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.biz.loader.RewardAdListener;
import com.zj.ada.ys.biz.loader.StarsSdkLoader;
import com.zj.ada.ys.biz.param.EzvizAdParam;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): picks the loader provider of an ad source. Fills come from SDK sources only (no ad server
 * here), so there is no API loader.
 */
public final class AdLoaderManager {
    private AdLoaderManager() {
    }

    public static WithdrawRecordMapper getSdkProvider(int adType) {
        return SdkClientManager.getInitializer(adType) != null ? new StarsSdkLoader() : null;
    }

    public static long getFetchTimeout(EzvizAdParam param) {
        return EzvizAdConfigManager.getRewardAdLoadTimeout() * 1000L;
    }

    public static EzvizAdLoader getApiRewardLoader(Context context, AdvertisementInfo adInfo, EzvizAdParam param, String bid,
                                                   AdLoaderListener adListener, RewardAdListener rewardListener,
                                                   RTBBiddingAdListener rtbListener, boolean preload, boolean isBidding) {
        return null;
    }
}
