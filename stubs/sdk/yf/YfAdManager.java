// Stand-in for the aggregator's YFAds wrapper used by the feed and full-screen managers (the
// network is not served by any registry). A load answers as the network would: a request, then a
// fill at fillPrice or, when fillPrice is negative, a failure. A show fires exposure, video end
// and (for full-screen ads) close, and displays nothing.
package yf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.yfanads.android.model.ExpView;
import com.yfanads.android.model.YFAd;
import com.yfanads.android.model.YFAdError;
import com.yfanads.android.model.YFFeedAd;
import com.yfanads.android.model.YFNativeAd;

import java.util.Collections;

public class YfAdManager {
    /** The eCPM the network fills at; negative means it has no ad. */
    public static int fillPrice = 100;

    private static YfAdManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private YFAd fullScreenAd;
    private YFFeedAd feedAd;
    private YFFeedAd renderAd;
    private View feedView;
    private int renderType;
    private YfAdListener fullListener;
    private YfFeedListener feedListener;
    private YfFeedListener renderListener;

    public static synchronized YfAdManager getInstance() {
        if (instance == null) {
            instance = new YfAdManager();
        }
        return instance;
    }

    public void loadFull(Context context, AdAllConfig config, YfAdListener listener) {
        fullListener = listener;
        fullScreenAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onAdFailed(new YFAdError("204", "no fill"));
            } else {
                fullScreenAd = new YFAd(price);
                listener.onAdLoaded();
            }
        });
    }

    public void loadFeed(Context context, AdAllConfig config, YfFeedListener listener) {
        feedListener = listener;
        feedAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onAdFailed(new YFAdError("204", "no fill"));
            } else {
                feedAd = new YFFeedAd(new YFNativeAd(price));
                feedView = new FrameLayout(context);
                listener.onAdSuccess();
                listener.onAdRenderSuccess(Collections.singletonList(new ExpView(feedView)));
            }
        });
    }

    public void loadRender(int adType, Context context, AdAllConfig config, YfFeedListener listener) {
        renderListener = listener;
        renderType = adType;
        renderAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onAdFailed(new YFAdError("204", "no fill"));
            } else {
                renderAd = feedAd = new YFFeedAd(new YFNativeAd(price));
                listener.onAdSuccess();
                listener.onAdRenderSuccess(Collections.singletonList(new ExpView(new FrameLayout(context))));
            }
        });
    }

    public void loadOpenRender(int adType, Context context, AdAllConfig config, YfFeedListener listener) {
        loadRender(adType, context, config, listener);
    }

    public YFAd getFullScreenAd() {
        return fullScreenAd;
    }

    public YFFeedAd getFeedAd() {
        return feedAd;
    }

    public YFFeedAd getRenderAd() {
        return renderAd;
    }

    public View getFeedView() {
        return feedView;
    }

    public View getRenderView(int adType, Context context) {
        return renderAd == null ? null : new FrameLayout(context);
    }

    public void showFull(Context context) {
        YFAd ad = fullScreenAd;
        YfAdListener listener = fullListener;
        if (ad == null || !ad.isReady()) {
            if (listener != null) {
                listener.onAdRenderFailed();
            }
            return;
        }
        ad.setShown();
        handler.post(() -> {
            listener.onAdExposure();
            listener.onAdClosed();
        });
    }

    public void showFeed(Context context, AdAllConfig config) {
        YFFeedAd ad = feedAd;
        YfFeedListener listener = feedListener;
        if (ad == null || !ad.isReady() || listener == null) {
            return;
        }
        ad.setShown();
        handler.post(() -> {
            listener.onAdExposure();
            listener.onVideoPlayComplete();
        });
    }

    public void showRenderFeed(Context context, AdAllConfig config) {
        showRender();
    }

    public void showRenderFull(Context context, AdAllConfig config) {
        showRender();
    }

    private void showRender() {
        YFFeedAd ad = renderAd;
        YfFeedListener listener = renderListener;
        if (ad == null || !ad.isReady() || listener == null) {
            return;
        }
        ad.setShown();
        boolean closes = renderType != Platform.adTypFeed;
        handler.post(() -> {
            listener.onAdExposure();
            listener.onVideoPlayComplete();
            if (closes) {
                listener.onAdClosed();
            }
        });
    }

    public void destroy() {
        fullScreenAd = null;
        feedAd = null;
        renderAd = null;
        feedView = null;
        handler.removeCallbacksAndMessages(null);
    }
}
