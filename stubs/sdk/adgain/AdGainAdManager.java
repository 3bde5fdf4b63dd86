// Stand-in for the aggregator's AdGain wrapper (the AdGain network is not served by any registry).
// A load answers as the network would: a request, then a fill at fillPrice or, when fillPrice is
// negative, a no-fill error. A show fires exposure, video end and (for full and half-screen ads)
// close, and displays nothing.
package adgain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdData;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;

import java.util.Collections;

public class AdGainAdManager {
    public static final int NO_FILL = 204;
    /** The eCPM the network fills at; negative means it has no ad. */
    public static int fillPrice = 100;

    private static AdGainAdManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdGainAd interstitialAd;
    private AdGainAd nativeAd;
    private AdGainAd renderAd;
    private int renderType;
    private boolean lastFeedNative;
    private AdGainInterstitialListener interstitialListener;
    private AdGainNativeListener nativeListener;
    private AdGainSplashListener renderListener;
    private View feedView;

    public static synchronized AdGainAdManager getInstance() {
        if (instance == null) {
            instance = new AdGainAdManager();
        }
        return instance;
    }

    public void loadInterstitial(Context context, AdAllConfig config, AdGainInterstitialListener listener) {
        interstitialListener = listener;
        interstitialAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onInterstitialAdLoadError(new AdError(NO_FILL, "no fill"));
            } else {
                interstitialAd = new AdGainAd(price);
                listener.onInterstitialAdLoadSuccess();
            }
        });
    }

    public void loadFeed(Context context, AdAllConfig config, AdGainNativeListener listener) {
        nativeListener = listener;
        nativeAd = null;
        lastFeedNative = true;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onAdError(new AdError(NO_FILL, "no fill"));
            } else {
                nativeAd = new AdGainAd(price);
                feedView = new FrameLayout(context);
                listener.onAdLoad(Collections.singletonList(new NativeAdData(price)));
            }
        });
    }

    public void loadFeed(int adType, Context context, AdAllConfig config, AdGainSplashListener listener) {
        lastFeedNative = false;
        loadRender(adType, context, config, listener);
    }

    public void loadOpenRender(int adType, Context context, AdAllConfig config, AdGainSplashListener listener) {
        loadRender(adType, context, config, listener);
    }

    public void loadRender(int adType, Context context, AdAllConfig config, AdGainSplashListener listener) {
        renderListener = listener;
        renderType = adType;
        renderAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onSplashAdLoadFail(new AdError(NO_FILL, "no fill"));
            } else {
                renderAd = new AdGainAd(price);
                listener.onAdLoadSuccess();
            }
        });
    }

    public AdGainAd getInterstitialAd() {
        return interstitialAd;
    }

    public AdGainAd getNativeAd() {
        return nativeAd;
    }

    public AdGainAd getRenderAd() {
        return renderAd;
    }

    public AdGainAd getRenderFullAd() {
        return renderAd;
    }

    public AdGainAd getFeedAd() {
        return renderAd;
    }

    public View getFeedView() {
        return feedView;
    }

    public View getRenderView(int adType, Context context) {
        return renderAd == null ? null : new FrameLayout(context);
    }

    public void playFull(Context context, AdAllConfig config) {
        showInterstitial(context, config);
    }

    public void showInterstitial(Context context, AdAllConfig config) {
        AdGainAd ad = interstitialAd;
        AdGainInterstitialListener listener = interstitialListener;
        if (ad == null || !ad.isReady()) {
            if (listener != null) {
                listener.onInterstitialAdShowError(new AdError(NO_FILL, "ad not ready"));
            }
            return;
        }
        ad.setShown();
        handler.post(() -> {
            listener.onInterstitialAdShow();
            listener.onInterstitialAdPlayEnd();
            listener.onInterstitialAdClosed();
        });
    }

    public void showFeed(Context context, AdAllConfig config) {
        if (!lastFeedNative) {
            showRenderFeed(context, config);
            return;
        }
        AdGainAd ad = nativeAd;
        AdGainNativeListener listener = nativeListener;
        if (ad == null || !ad.isReady()) {
            if (listener != null) {
                listener.onError(NO_FILL, "ad not ready");
            }
            return;
        }
        ad.setShown();
        handler.post(() -> {
            listener.onAdExposed();
            listener.onVideoCompleted();
        });
    }

    public void playRenderFull(Context context, AdAllConfig config) {
        showRenderFeed(context, config);
    }

    public void showRenderFeed(Context context, AdAllConfig config) {
        AdGainAd ad = renderAd;
        AdGainSplashListener listener = renderListener;
        if (ad == null || !ad.isReady()) {
            if (listener != null) {
                listener.onError(NO_FILL, "ad not ready");
            }
            return;
        }
        ad.setShown();
        boolean closes = renderType != Platform.adTypFeed;
        handler.post(() -> {
            listener.onSplashAdShow();
            listener.onVideoCompleted();
            if (closes) {
                listener.onSplashAdClose(false);
            }
        });
    }

    public void destroy() {
        interstitialAd = null;
        nativeAd = null;
        renderAd = null;
        feedView = null;
        handler.removeCallbacksAndMessages(null);
    }
}
