package com.zj.ada.ys.biz.param;

import com.zj.ada.ys.biz.NativeAdLoadCallback;
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): one ad slot request. */
public class EzvizAdParam {
    private final String slotId;
    private final int width;
    private final int height;
    private final BannerSize bannerSize;
    private final SplashAdLoadConfig splashAdConfig = new SplashAdLoadConfig(5);
    private NativeAdLoadCallback nativeAdLoadCallback;
    private String mediaExtra;
    private String token;

    public EzvizAdParam(String slotId, int width, int height) {
        this.slotId = slotId;
        this.width = width;
        this.height = height;
        this.bannerSize = new BannerSize(width, height);
    }

    public String getSlotId() {
        return slotId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAdCount() {
        return 1;
    }

    public BannerSize getBannerSize() {
        return bannerSize;
    }

    public SplashAdLoadConfig getSplashAdConfig() {
        return splashAdConfig;
    }

    public NativeAdLoadCallback getNativeAdLoadCallback() {
        return nativeAdLoadCallback;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
