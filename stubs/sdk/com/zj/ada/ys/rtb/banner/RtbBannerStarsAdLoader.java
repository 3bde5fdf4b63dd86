package com.zj.ada.ys.rtb.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.sdk.StarsAdLoader;
import com.zj.ada.ys.biz.param.BannerSize;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars banner loader for bidding and preloads. */
public class RtbBannerStarsAdLoader extends StarsAdLoader {
    public RtbBannerStarsAdLoader(Activity activity, AdvertisementInfo advertisementInfo, ViewGroup viewGroup, BannerSize bannerSize,
                                  int adCount, AdLoaderListener adListener, RTBBiddingAdListener rtbListener) {
        super(activity, advertisementInfo, adListener);
    }
}
