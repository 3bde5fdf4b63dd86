package com.zj.ada.ys.biz.loader.sdk.native_;

import android.content.Context;

import com.zj.ada.NativeAdLoader;
import com.zj.ada.ys.biz.NativeAdLoadCallback;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.sdk.StarsAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars self-rendered feed loader; the app gets the ad's material through the callback. */
public class FeedNativeStarsAdLoader extends StarsAdLoader implements NativeAdLoader {
    private final NativeAdLoadCallback callback;

    public FeedNativeStarsAdLoader(Context context, AdvertisementInfo advertisementInfo, AdLoaderListener adListener,
                                   NativeAdLoadCallback callback, String from, int width, int height, int adCount,
                                   RTBBiddingAdListener rtbListener, boolean isRtb, boolean isBidding) {
        super(context, advertisementInfo, adListener);
        this.callback = callback;
    }

    @Override
    protected void onFilled() {
        super.onFilled();
        if (callback != null) {
            callback.onAdLoadedWithDetails(this, adInfo.adTitle, null, "", "", 100, 0);
            callback.onAdReady();
        }
    }
}
