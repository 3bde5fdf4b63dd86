// Stand-in for the aggregator's YFAds wrapper used by the half-screen manager (the network is not
// served by any registry). A load answers as the network would: a request, then a fill at
// fillPrice or, when fillPrice is negative, a failure. A show fires exposure, video end and
// close, and displays nothing.
package yfads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mirerex.ad.utils.AdAllConfig;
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
    private YFAd interstitialAd;
    private YFFeedAd feedAd;
    private YfAdListener interstitialListener;
    private YfFeedListener feedListener;

    public static synchronized YfAdManager getInstance() {
        if (instance == null) {
            instance = new YfAdManager();
        }
        return instance;
    }

    public void loadInterstitial(Context context, AdAllConfig config, YfAdListener listener) {
        interstitialListener = listener;
        interstitialAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onLoadFailed(new YFAdError("204", "no fill"));
            } else {
                interstitialAd = new YFAd(price);
                listener.onLoadSuccess();
            }
        });
    }

    public void loadFeed(int adType, Context context, AdAllConfig config, YfFeedListener listener) {
        feedListener = listener;
        feedAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onLoadFailed(new YFAdError("204", "no fill"));
            } else {
                feedAd = new YFFeedAd(new YFNativeAd(price));
                listener.onLoadSuccess();
                listener.onRenderSuccess(Collections.singletonList(new ExpView(new FrameLayout(context))));
            }
        });
    }

    public YFAd getInterstitialAd() {
        return interstitialAd;
    }

    public YFFeedAd getFeedAd() {
        return feedAd;
    }

    public YFFeedAd getFeedAdData() {
        return feedAd;
    }

    public void showInterstitial(Context context) {
        YFAd ad = interstitialAd;
        YfAdListener listener = interstitialListener;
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
            listener.onAdClosed();
        });
    }
}
