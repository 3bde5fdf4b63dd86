package com.zj.ada.ys.biz.loader.sdk.reward;

import android.content.Context;

import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.RewardAdListener;
import com.zj.ada.ys.biz.loader.sdk.StarsAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars rewarded video loader. Load events go to the video listener; a show plays the
 * video, grants the reward and closes, reported to the reward listener.
 */
public class RewardStarsAdLoader extends StarsAdLoader {
    private final RewardAdListener rewardListener;

    public RewardStarsAdLoader(Context context, AdvertisementInfo advertisementInfo, String from, AdLoaderListener videoListener,
                               RewardAdListener rewardListener, RTBBiddingAdListener rtbListener, boolean isRtb, boolean isBidding) {
        super(context, advertisementInfo, videoListener);
        this.rewardListener = rewardListener;
    }

    @Override
    protected void onFilled() {
        super.onFilled();
        if (rewardListener != null) {
            rewardListener.onADLoad();
        }
    }

    @Override
    protected void play() {
        if (rewardListener != null) {
            rewardListener.onADExpose();
            rewardListener.onVideoStart();
            rewardListener.onVideoComplete();
            rewardListener.onReward(adInfo.appReqId);
        }
        closeAd();
    }

    @Override
    public void closeAd() {
        if (rewardListener != null) {
            rewardListener.onADClose(adInfo.appReqId);
        }
    }
}
