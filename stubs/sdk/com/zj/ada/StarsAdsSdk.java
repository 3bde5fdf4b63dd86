package com.zj.ada;

import android.content.Context;

import com.zj.ada.core.bean.StarsAdsConfig;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): the Stars SDK entry; init succeeds for a positive app id with a secret. */
public final class StarsAdsSdk {
    public static String sdkInfo = "stars";

    private StarsAdsSdk() {
    }

    public static void init(Context context, StarsAdsConfig adsConfig, StarsInitListener listener) {
        if (context == null || adsConfig.appId <= 0 || adsConfig.appSecret == null || adsConfig.appSecret.isEmpty()) {
            listener.onFail(new InitError("3", "invalid appId or appSecret"));
            return;
        }
        sdkInfo = "stars:" + adsConfig.appId;
        listener.onSuccess();
    }
}
