// Stand-in for the Taku (AnyThink) SDK's entry point. It shows nothing: every placement of an initialised
// SDK fills, shows report an impression, and callbacks arrive on the main thread as the network's would.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class ATSDK {
    private static String appId;
    private static String appKey;
    /** The price (ecpm) the filling ad source bids. */
    private static final double fillEcpm = 1.0;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static boolean isInited() {
        return appId != null && !appId.isEmpty();
    }

    /** Loads an ad for a placement: an error when the SDK is not initialised or the placement is blank, else a fill. */
    static AdError loadError(String placementId) {
        if (!isInited()) return new AdError("2005", "SDK not initialized");
        if (placementId == null || placementId.isEmpty()) return new AdError("3001", "placement id is empty");
        return null;
    }

    static ATAdInfo fill(String placementId) {
        return new ATAdInfo(placementId, placementId + "_source", UUID.randomUUID().toString(), null, fillEcpm, 0);
    }

    /** The info of one impression: the fill's, with a new show id. */
    static ATAdInfo impression(ATAdInfo fill) {
        return new ATAdInfo(fill.getTopOnPlacementId(), fill.getAdsourceId(), fill.getRequestId(),
                UUID.randomUUID().toString().replace("-", ""), fill.getEcpm(), fill.getNetworkFirmId());
    }

    static void post(Runnable r) {
        handler.post(r);
    }

    /** Shared by the ad types of the other packages. */
    public static final class Loader {
        private final String placementId;
        private ATAdRevenueListener revenueListener;
        private ATAdSourceStatusListener sourceStatusListener;
        private ATAdInfo ready;

        public Loader(String placementId) {
            this.placementId = placementId;
        }

        public void setRevenueListener(ATAdRevenueListener l) { revenueListener = l; }

        public void setSourceStatusListener(ATAdSourceStatusListener l) { sourceStatusListener = l; }

        /** Runs onLoaded or onFail on the main thread once the request is answered. */
        public void load(Runnable onLoaded, java.util.function.Consumer<AdError> onFail) {
            AdError error = loadError(placementId);
            post(() -> {
                if (error != null) {
                    onFail.accept(error);
                    return;
                }
                // Every request with an initialised SDK and a non-blank placement fills, at the
                // fixed ecpm of 1.0 and network firm id 0, unlike the real SDK, which can come
                // back with no fill.
                ready = fill(placementId);
                if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFilled(ready);
                onLoaded.run();
            });
        }

        public boolean isReady() {
            return ready != null;
        }

        /** Takes the loaded ad for one show and reports its paid impression; null when none is loaded. */
        public ATAdInfo take() {
            if (ready == null) return null;
            ATAdInfo info = impression(ready);
            ready = null;
            // Revenue is reported at once when the ad is taken, before any show callback is
            // posted; the real SDK reports it on the impression.
            if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
            return info;
        }

        public void post(Runnable r) {
            ATSDK.post(r);
        }
    }
}
