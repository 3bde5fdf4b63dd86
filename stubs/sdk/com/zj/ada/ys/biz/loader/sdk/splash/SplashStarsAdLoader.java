package com.zj.ada.ys.biz.loader.sdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zj.ada.ys.biz.detector.AdDetectorListener;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig;
import com.zj.ada.ys.biz.loader.sdk.StarsAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the Stars splash loader; a shown splash counts down, then closes itself. */
public class SplashStarsAdLoader extends StarsAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdLoadConfig config;
    private final Runnable countDownFinish = () -> {
        if (listener != null) {
            listener.onAdCountDownFinish();
        }
        closeAd();
    };

    public SplashStarsAdLoader(Context context, AdvertisementInfo advertisementInfo, ViewGroup viewGroup, SplashAdLoadConfig config,
                               int width, int height, AdLoaderListener adListener, AdDetectorListener adDetectorListener) {
        super(context, advertisementInfo, adListener);
        this.config = config;
    }

    @Override
    protected void onShown(ViewGroup container) {
        handler.postDelayed(countDownFinish, (config == null ? 5 : config.countDownSeconds) * 1000L);
    }

    @Override
    public void closeAd() {
        handler.removeCallbacks(countDownFinish);
        super.closeAd();
        if (listener != null) {
            listener.onSplashAdClose(false);
        }
    }
}
