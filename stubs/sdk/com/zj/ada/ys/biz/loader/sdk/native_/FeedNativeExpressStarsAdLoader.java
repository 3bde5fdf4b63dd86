package com.zj.ada.ys.biz.loader.sdk.native_;

import android.content.Context;
import android.view.ViewGroup;

import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.sdk.StarsAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars express feed loader; its ad renders at the asked size. */
public class FeedNativeExpressStarsAdLoader extends StarsAdLoader {
    private final int width;
    private final int height;

    public FeedNativeExpressStarsAdLoader(Context context, AdvertisementInfo advertisementInfo, ViewGroup viewGroup,
                                          AdLoaderListener adListener, int width, int height, int adCount,
                                          RTBBiddingAdListener rtbListener, boolean isRtb, boolean isBidding) {
        super(context, advertisementInfo, adListener);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onFilled() {
        super.onFilled();
        if (listener != null) {
            listener.onAdRenderSuccess(adInfo, adView, width, height);
        }
    }
}
