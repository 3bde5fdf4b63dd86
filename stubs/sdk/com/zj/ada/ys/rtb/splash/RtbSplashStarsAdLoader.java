package com.zj.ada.ys.rtb.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.zj.ada.ys.biz.detector.AdDetectorListener;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig;
import com.zj.ada.ys.biz.loader.sdk.splash.SplashStarsAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars splash loader for bidding and preloads. */
public class RtbSplashStarsAdLoader extends SplashStarsAdLoader {
    public RtbSplashStarsAdLoader(Context context, AdvertisementInfo advertisementInfo, ViewGroup viewGroup, SplashAdLoadConfig config,
                                  int width, int height, AdLoaderListener adListener, AdDetectorListener adDetectorListener,
                                  RTBBiddingAdListener rtbListener) {
        super(context, advertisementInfo, viewGroup, config, width, height, adListener, adDetectorListener);
    }
}
