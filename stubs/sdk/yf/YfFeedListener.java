// Stand-in for the aggregator's YFAds wrapper callbacks for feed and self-render ads (not served by any registry).
package yf;

import com.yfanads.android.model.ExpView;
import com.yfanads.android.model.YFAdError;

import java.util.List;

public abstract class YfFeedListener {
    public void onRequest() {
    }

    public void onAdSuccess() {
    }

    public void onAdRenderSuccess(List<ExpView> views) {
    }

    public void onAdFailed(YFAdError error) {
    }

    public void onRenderFail(ExpView view) {
    }

    public void onAdViewRenderFailed(ExpView view) {
    }

    public void onAdRenderFailed() {
    }

    public void onAdExposure() {
    }

    public void onAdClicked() {
    }

    public void onVideoPlayComplete() {
    }

    public void onAdClosed() {
    }

    public void onError(int code, String msg) {
    }

    public void onOutError(int code, String msg) {
    }
}
