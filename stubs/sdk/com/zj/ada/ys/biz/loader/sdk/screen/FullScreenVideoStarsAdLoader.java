package com.zj.ada.ys.biz.loader.sdk.screen;

import android.content.Context;

import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.sdk.StarsAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars full-screen video loader. */
public class FullScreenVideoStarsAdLoader extends StarsAdLoader {
    public FullScreenVideoStarsAdLoader(Context context, AdvertisementInfo advertisementInfo, AdLoaderListener adListener,
                                        RTBBiddingAdListener rtbListener, boolean isRtb, boolean isBidding) {
        super(context, advertisementInfo, adListener);
    }
}
