// Stand-in for the aggregator's YFAds wrapper callbacks for interstitials (not served by any registry).
package yfads;

import com.yfanads.android.model.YFAdError;

public abstract class YfAdListener {
    public void onRequest() {
    }

    public void onLoadSuccess() {
    }

    public void onLoadFailed(YFAdError error) {
    }

    public void onAdExposure() {
    }

    public void onAdRenderFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdError(int code, String msg) {
    }
}
