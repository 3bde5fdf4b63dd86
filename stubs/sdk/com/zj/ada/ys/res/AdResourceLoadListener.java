package com.zj.ada.ys.res;

import com.zj.ada.ys.data.model.AdvertisementInfo;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): told when an ad's material failed to load. */
public interface AdResourceLoadListener {
    void onResourceLoadFail(int errorCode, String errorMsg, AdvertisementInfo adInfo);
}
