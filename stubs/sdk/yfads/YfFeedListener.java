// Stand-in for the aggregator's YFAds wrapper callbacks for self-render ads (not served by any registry).
package yfads;

import com.yfanads.android.model.ExpView;
import com.yfanads.android.model.YFAdError;

import java.util.List;

public abstract class YfFeedListener {
    public void onRequest() {
    }

    public void onLoadSuccess() {
    }

    public void onRenderSuccess(List<ExpView> views) {
    }

    public void onLoadFailed(YFAdError error) {
    }

    public void onAdRenderFailed() {
    }

    public void onAdRenderFailed(ExpView view) {
    }

    public void onAdExposure() {
    }

    public void onAdClicked() {
    }

    public void onVideoPlayComplete() {
    }

    public void onAdClosed() {
    }

    public void onAdError(int code, String msg) {
    }
}
