// Stand-in for the aggregator's Vista wrapper (the network's server is not reachable and no
// registry serves its SDK). A load answers as the network would: a request, then a fill at
// fillPrice or, when fillPrice is negative, a load error. A show fires exposure, video end and
// (for full and half-screen ads) close, and displays nothing.
package vista;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;
import com.zenvero.advista.mob.ad.AdControllerProxy;
import com.zenvero.advista.mob.ad.TemplateAd;

public class VistaAdManager {
    public static final int NO_FILL = 204;
    /** The eCPM the network fills at; negative means it has no ad. */
    public static int fillPrice = 100;

    private static VistaAdManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TemplateAd templateAd;
    private TemplateAd feedAd;
    private TemplateAd renderAd;
    private View feedView;
    private int feedType;
    private int renderType;
    private VistaListener templateListener;
    private VistaListener2 templateFeedListener;
    private VistaFeedListener feedListener;
    private VistaFeedListener renderListener;

    public static synchronized VistaAdManager getInstance() {
        if (instance == null) {
            instance = new VistaAdManager();
        }
        return instance;
    }

    public void loadFull(Context context, AdAllConfig config, VistaListener listener) {
        loadInterstitial(context, config, listener);
    }

    public void loadInterstitial(Context context, AdAllConfig config, VistaListener listener) {
        templateListener = listener;
        templateAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onLoadError(NO_FILL, "no fill");
            } else {
                templateAd = new TemplateAd(new AdControllerProxy(price));
                listener.onAdLoaded(templateAd);
                listener.onResourceReady();
            }
        });
    }

    public void loadFeed(Context context, AdAllConfig config, VistaListener2 listener) {
        templateFeedListener = listener;
        feedListener = null;
        feedAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onLoadError(NO_FILL, "no fill");
            } else {
                feedAd = new TemplateAd(new AdControllerProxy(price));
                feedView = new FrameLayout(context);
                listener.onAdLoaded(feedAd);
                listener.onResourceReady();
            }
        });
    }

    public void loadFeed(int adType, Context context, AdAllConfig config, VistaFeedListener listener) {
        feedListener = listener;
        templateFeedListener = null;
        feedType = adType;
        feedAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onLoadError(NO_FILL, "no fill");
            } else {
                feedAd = new TemplateAd(new AdControllerProxy(price));
                listener.onAdLoaded();
            }
        });
    }

    public void loadRender(int adType, Context context, AdAllConfig config, VistaFeedListener listener) {
        renderListener = listener;
        renderType = adType;
        renderAd = null;
        int price = fillPrice;
        handler.post(() -> {
            listener.onRequest();
            if (price < 0) {
                listener.onLoadError(NO_FILL, "no fill");
            } else {
                renderAd = new TemplateAd(new AdControllerProxy(price));
                listener.onAdLoaded();
            }
        });
    }

    public void loadOpenRender(int adType, Context context, AdAllConfig config, VistaFeedListener listener) {
        loadRender(adType, context, config, listener);
    }

    public TemplateAd getTemplateAd() {
        return templateAd;
    }

    public TemplateAd getFeedAd() {
        return feedAd;
    }

    public TemplateAd getRenderAd() {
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
        TemplateAd ad = templateAd;
        VistaListener listener = templateListener;
        if (ad == null || !ad.isReady()) {
            if (listener != null) {
                listener.onShowError(NO_FILL, "ad not ready");
            }
            return;
        }
        ad.x.setShown();
        handler.post(() -> {
            listener.onAdExposure();
            listener.onAdClosed();
        });
    }

    public void showFeed(Context context, AdAllConfig config) {
        TemplateAd ad = feedAd;
        if (ad == null || !ad.isReady()) {
            return;
        }
        ad.x.setShown();
        if (templateFeedListener != null) {
            VistaListener2 listener = templateFeedListener;
            handler.post(listener::onAdExposure);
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
        TemplateAd ad = renderAd;
        if (ad == null || !ad.isReady() || renderListener == null) {
            return;
        }
        ad.x.setShown();
        show(renderListener, renderType);
    }

    private void show(VistaFeedListener listener, int adType) {
        handler.post(() -> {
            listener.onAdExposure();
            listener.onVideoCompleted();
            if (adType != Platform.adTypFeed) {
                listener.onAdClosed();
            }
        });
    }
}
