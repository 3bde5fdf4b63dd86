// Stand-in for the Taku (AnyThink) SDK's splash ad: loads a fill, and a show reports the impression and then
// the dismissal. It adds no view to the container.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    private final ATSDK.Loader loader;
    private final ATSplashExListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();

    /**
     * fetchAdTimeout is ignored here, so onAdLoaded always gets false and onAdLoadTimeout never
     * fires; the real SDK times the load out with it.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.loader = new ATSDK.Loader(placementId);
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.putAll(extra);
    }

    public void setAdRevenueListener(ATAdRevenueListener l) { loader.setRevenueListener(l); }

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { loader.setSourceStatusListener(l); }

    public void loadAd() {
        loader.load(() -> listener.onAdLoaded(false), listener::onNoAdError);
    }

    public boolean isAdReady() {
        return loader.isReady();
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = loader.take();
        if (info == null) return;
        loader.post(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
