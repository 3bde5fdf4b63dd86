// Stand-in for the aggregator's YFAds wrapper callbacks for full-screen ads (not served by any registry).
package yf;

import com.yfanads.android.model.YFAdError;

public abstract class YfAdListener {
    public void onRequest() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(YFAdError error) {
    }

    public void onAdExposure() {
    }

    public void onAdRenderFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onError(int code, String msg) {
    }
}
