package com.zj.ada.ys.biz.manager;

import android.app.Application;

import com.zj.ada.ys.biz.initializer.AdSdkInitializer;
import com.zj.ada.ys.biz.initializer.StarsSdkInitializer;
import com.zj.ada.ys.data.cache.EzvizAdVariable;
import com.zj.ada.ys.ext.AdLogger;

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): registers the ad-source SDKs and, when asked, starts each supported one with the media id
 * as its app id. The stand-in knows one source, Stars.
 */
public final class SdkBiddingManager {
    private SdkBiddingManager() {
    }

    public static void initialize(Application application, boolean initSources) {
        SdkClientManager.register(new StarsSdkInitializer());
        if (!initSources) {
            return;
        }
        String appId = EzvizAdVariable.mediaIdCache.get(null);
        for (AdSdkInitializer initializer : SdkClientManager.getRegistry().values()) {
            if (!initializer.isSupported() || appId == null) {
                continue;
            }
            initializer.initSdk(application, appId, new AdSdkInitializer.InitCallback() {
                @Override
                public void onSuccess() {
                    SdkClientManager.setReady(true);
                }

                @Override
                public void onFail(int code, String message) {
                    AdLogger.log("SdkBiddingManager, source " + initializer.getAdSource() + " failed " + code + " " + message);
                }
            });
        }
    }
}
