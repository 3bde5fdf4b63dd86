package com.zj.ada;

import android.content.Context;
import android.view.ViewGroup;

import com.zj.ada.ys.biz.NativeAdType;
import com.zj.ada.ys.biz.detector.AdDetectorListener;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.biz.loader.RewardAdListener;
import com.zj.ada.ys.biz.param.EzvizAdParam;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): an ad source's loader provider, one loader per ad form. */
public abstract class WithdrawRecordMapper {
    public abstract EzvizAdLoader getSdkFeedLoader(Context context, AdvertisementInfo advertisementInfo, NativeAdType type,
                                                   ViewGroup viewGroup, EzvizAdParam param, String from,
                                                   AdLoaderListener adListener, RTBBiddingAdListener rtbListener,
                                                   boolean isRtb, boolean isBidding);

    public abstract EzvizAdLoader getSdkSplashLoader(Context context, AdvertisementInfo advertisementInfo, ViewGroup viewGroup,
                                                     EzvizAdParam param, AdLoaderListener adListener,
                                                     AdDetectorListener adDetectorListener, RTBBiddingAdListener rtbListener,
                                                     boolean isRtb, boolean isBidding);

    public abstract EzvizAdLoader getSdkBannerLoader(Context context, AdvertisementInfo advertisementInfo, ViewGroup viewGroup,
                                                     EzvizAdParam param, AdLoaderListener adListener,
                                                     RTBBiddingAdListener rtbListener, boolean isRtb, boolean isBidding);

    public abstract EzvizAdLoader getSdkRewardLoader(Context context, AdvertisementInfo advertisementInfo, String from,
                                                     EzvizAdParam param, AdLoaderListener videoListener,
                                                     RewardAdListener rewardListener, RTBBiddingAdListener rtbListener,
                                                     boolean isRtb, boolean isBidding);

    public abstract EzvizAdLoader getSdkScreenLoader(Context context, AdvertisementInfo advertisementInfo, EzvizAdParam param,
                                                     AdLoaderListener adListener, RTBBiddingAdListener rtbListener,
                                                     boolean isRtb, boolean isBidding);

    public abstract EzvizAdLoader getSdkFeedNativeLoader(Context context, AdvertisementInfo advertisementInfo, NativeAdType type,
                                                         ViewGroup viewGroup, EzvizAdParam param, String from,
                                                         AdLoaderListener adListener, RTBBiddingAdListener rtbListener,
                                                         boolean isRtb, boolean isBidding);
}
