// Stand-in for the Taku (AnyThink) SDK's banner view: an empty view that loads a fill and, once loaded,
// reports its impression. It draws nothing.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private ATSDK.Loader loader;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        loader = new ATSDK.Loader(placementId);
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loader == null) setPlacementId(null);
        loader.load(() -> {
            if (listener == null) return;
            listener.onBannerLoaded();
            ATAdInfo info = loader.take();
            // The impression follows the load at once though nothing is drawn; the real banner
            // renders its ad.
            if (info != null) listener.onBannerShow(info);
        }, e -> { if (listener != null) listener.onBannerFailed(e); });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
