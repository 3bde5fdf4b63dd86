// Stand-in for the Taku (AnyThink) SDK's rewarded video: loads a fill; a show plays it to the end, grants
// the reward and closes, as the network does when the user watches it through. It shows nothing.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

public class ATRewardVideoAd {
    private final ATSDK.Loader loader;
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.loader = new ATSDK.Loader(placementId);
    }

    public void setAdRevenueListener(ATAdRevenueListener l) { loader.setRevenueListener(l); }

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { loader.setSourceStatusListener(l); }

    public void setAdListener(ATRewardVideoExListener listener) { this.listener = listener; }

    public void load() {
        loader.load(() -> { if (listener != null) listener.onRewardedVideoAdLoaded(); },
                e -> { if (listener != null) listener.onRewardedVideoAdFailed(e); });
    }

    public boolean isAdReady() {
        return loader.isReady();
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        ATAdInfo info = loader.take();
        if (info == null || listener == null) return;
        // Every show plays through, rewards and closes at once, and showConfig goes unused; the
        // real ad waits on the user, who may close early.
        loader.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
