// Stand-in for the Taku (AnyThink) SDK's interstitial ad: loads a fill; a show plays it through (show, video
// start and end) and closes. It shows nothing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private final ATSDK.Loader loader;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.loader = new ATSDK.Loader(placementId);
    }

    public void setAdRevenueListener(ATAdRevenueListener l) { loader.setRevenueListener(l); }

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { loader.setSourceStatusListener(l); }

    public void setAdListener(ATInterstitialExListener listener) { this.listener = listener; }

    public void load() {
        loader.load(() -> { if (listener != null) listener.onInterstitialAdLoaded(); },
                e -> { if (listener != null) listener.onInterstitialAdLoadFail(e); });
    }

    public boolean isAdReady() {
        return loader.isReady();
    }

    public void show(Activity activity) {
        ATAdInfo info = loader.take();
        if (info == null || listener == null) return;
        // Show, video start, video end and close all fire in one go, with no click; the real
        // interstitial stays up until the user closes it.
        loader.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
