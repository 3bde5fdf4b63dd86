package com.zj.ada.ys.biz.loader.sdk.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.sdk.StarsAdLoader;
import com.zj.ada.ys.biz.param.BannerSize;
import com.zj.ada.ys.data.model.AdvertisementInfo;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars banner loader for a given container. */
public class BannerStarsAdLoader extends StarsAdLoader {
    public BannerStarsAdLoader(Activity activity, AdvertisementInfo advertisementInfo, ViewGroup viewGroup, BannerSize bannerSize,
                               int adCount, AdLoaderListener adListener) {
        super(activity, advertisementInfo, adListener);
    }
}
