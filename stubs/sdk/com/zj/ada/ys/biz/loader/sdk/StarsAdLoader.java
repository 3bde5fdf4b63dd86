package com.zj.ada.ys.biz.loader.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zj.ada.AdViewRegistry;
import com.zj.ada.SdkFlags;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.biz.manager.SdkClientManager;
import com.zj.ada.ys.data.model.AdvertisementInfo;

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars network's loaders. A load fills at once when the Stars SDK has started (an empty
 * view stands for the creative); a show puts the view in its container or plays the full-screen
 * ad, and reports to the listener as the network would. Nothing is drawn.
 */
public abstract class StarsAdLoader implements EzvizAdLoader {
    protected final Context context;
    protected final AdvertisementInfo adInfo;
    protected final AdLoaderListener listener;
    protected View adView;
    private boolean loaded;
    private boolean shown;

    protected StarsAdLoader(Context context, AdvertisementInfo adInfo, AdLoaderListener listener) {
        this.context = context;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadStart();
        }
        if (!SdkClientManager.isReady()) {
            if (listener != null) {
                listener.onAdLoadFail(4, "stars SDK not started");
            }
            return;
        }
        SdkFlags.initialized = true;
        adView = new FrameLayout(context);
        loaded = true;
        shown = false;
        onFilled();
    }

    protected void onFilled() {
        if (listener != null) {
            listener.onAdSdkLoaded(adInfo);
            listener.onAdLoadSuccess(adView);
        }
    }

    @Override
    public boolean isAdReady() {
        return loaded && !shown;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        if (!isAdReady() || container == null) {
            return;
        }
        shown = true;
        container.removeAllViews();
        container.addView(adView);
        AdViewRegistry.viewControllers.put(container, this);
        if (listener != null) {
            listener.onAdSdkExpose();
        }
        onShown(container);
    }

    protected void onShown(ViewGroup container) {
    }

    @Override
    public void showAd(Activity activity) {
        if (!isAdReady() || activity == null) {
            return;
        }
        shown = true;
        play();
    }

    /** A full-screen ad plays through and then closes. */
    protected void play() {
        if (listener != null) {
            listener.onAdSdkExpose();
            listener.onAdSdkPlayStart();
            listener.onAdSdkPlayComplete();
        }
        closeAd();
    }

    @Override
    public void closeAd() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            parent.removeView(adView);
            AdViewRegistry.viewControllers.remove(parent);
        }
        if (listener != null) {
            listener.onAdClose(adView);
        }
    }

    @Override
    public void clear() {
        adView = null;
        loaded = false;
    }
}
