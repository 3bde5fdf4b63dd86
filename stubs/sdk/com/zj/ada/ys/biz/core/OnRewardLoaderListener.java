package com.zj.ada.ys.biz.core;

import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): told which loader serves a rewarded ad. */
public interface OnRewardLoaderListener {
    void onRewardLoader(EzvizAdLoader loader, AdvertisementInfo adInfo);
}
