// Stand-in for the init entry of com.zx.ad, the obfuscated build of com.quatetia.takuad: it initialises
// that library with the given ids and then reports success.
package com.zx.ad;

import android.content.Context;

import com.quatetia.takuad.config.SdkConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ADManager {
    private ADManager() {
    }

    public static void initMediationAdSdk(Context context, ADConfig config, Function0<Unit> onSuccess) {
        com.quatetia.takuad.ADManager.INSTANCE.initAdSdk(context, new SdkConfig(config.appId, config.rewardAdId,
                config.interstitialAdId, config.feedAdId, config.bannerAdId, config.splashAdId, null));
        onSuccess.invoke();
    }
}
