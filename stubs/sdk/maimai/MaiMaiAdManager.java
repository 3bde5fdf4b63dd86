// Stand-in for the aggregator's MaiMai (Wangmai) wrapper (the network is not served by any
// registry). A load answers as the network would: a request, then a fill at fillPrice or, when
// fillPrice is negative, no ad. A show fires exposure, video end and (for full and half-screen
// ads) close, and displays nothing.
package maimai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.wangmai.common.nativepot.NativeWMResponse;

public class MaiMaiAdManager {
    /** The eCPM the network fills at; negative means it has no ad. */
    public static int fillPrice = 100;

    private static MaiMaiAdManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaiMaiAd interstitialAd;
    private MaiMaiAd feedAd;
    private MaiMaiAd renderAd;
    private View feedView;
    private int feedType;
    private int renderType;
    private MaiMaiListener interstitialListener;
    private MaiMaiListener2 templateFeedListener;
    private MaiMaiFeedListener feedListener;
    private MaiMaiFeedListener renderListener;

    public static synchronized MaiMaiAdManager getInstance() {
        if (instance == null) {
            instance = new MaiMaiAdManager();
        }
        return instance;
    }

    public void loadInterstitial(Context context, AdAllConfig config, MaiMaiListener listener) {
        interstitialListener = listener;
        interstitialAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onNoAd("no fill");
            } else {
                interstitialAd = new MaiMaiAd(price);
                listener.onAdRequest();
            }
        });
    }

    public void loadFeed(Context context, AdAllConfig config, MaiMaiListener2 listener) {
        templateFeedListener = listener;
        feedListener = null;
        feedAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onNoAd("no fill");
            } else {
                feedAd = new MaiMaiAd(price);
                feedView = new FrameLayout(context);
                listener.onADIsVideo(false);
                listener.onRenderSuccess(feedView, 0, 0);
            }
        });
    }

    public void loadFeed(int adType, Context context, AdAllConfig config, MaiMaiFeedListener listener) {
        feedListener = listener;
        templateFeedListener = null;
        feedType = adType;
        feedAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onNoAd("no fill");
            } else {
                feedAd = new MaiMaiAd(price);
                listener.onNativePresent(new NativeWMResponse(price));
            }
        });
    }

    public void loadRender(int adType, Context context, AdAllConfig config, MaiMaiFeedListener listener) {
        renderListener = listener;
        renderType = adType;
        renderAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onNoAd("no fill");
            } else {
                renderAd = new MaiMaiAd(price);
                listener.onNativePresent(new NativeWMResponse(price));
            }
        });
    }

    public void loadOpenRender(int adType, Context context, AdAllConfig config, MaiMaiFeedListener listener) {
        loadRender(adType, context, config, listener);
    }

    public MaiMaiAd getInterstitialAd() {
        return interstitialAd;
    }

    public MaiMaiAd getFeedAd() {
        return feedAd;
    }

    public MaiMaiAd getRenderAd() {
        return renderAd;
    }

    public View getFeedView() {
        return feedView;
    }

    public View getRenderView(int adType, Context context) {
        return renderAd == null ? null : new FrameLayout(context);
    }

    public void showFull(Context context) {
        showInterstitial(context);
    }

    public void showInterstitial(Context context) {
        MaiMaiAd ad = interstitialAd;
        MaiMaiListener listener = interstitialListener;
        if (ad == null || !ad.isReady()) {
            if (listener != null) {
                listener.onNoAd("ad not ready");
            }
            return;
        }
        ad.setShown();
        handler.post(() -> {
            listener.onExposure();
            listener.onAdClose();
        });
    }

    public void showFeed(Context context, AdAllConfig config) {
        MaiMaiAd ad = feedAd;
        if (ad == null || !ad.isReady()) {
            return;
        }
        ad.setShown();
        if (templateFeedListener != null) {
            MaiMaiListener2 listener = templateFeedListener;
            handler.post(listener::onExposure);
        } else if (feedListener != null) {
            show(feedListener, feedType);
        }
    }

    public void showRenderFeed(Context context, AdAllConfig config) {
        showRender();
    }

    public void showRenderFull(Context context, AdAllConfig config) {
        showRender();
    }

    private void showRender() {
        MaiMaiAd ad = renderAd;
        if (ad == null || !ad.isReady() || renderListener == null) {
            return;
        }
        ad.setShown();
        show(renderListener, renderType);
    }

    private void show(MaiMaiFeedListener listener, int adType) {
        handler.post(() -> {
            listener.onExposure();
            listener.onComplete();
            if (adType != Platform.adTypFeed) {
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
        interstitialAd = null;
        feedAd = null;
        renderAd = null;
        feedView = null;
        handler.removeCallbacksAndMessages(null);
    }
}
