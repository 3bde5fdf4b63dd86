package com.zj.adb.ad.bean;

import android.app.Activity;
import android.os.SystemClock;

/** Stand-in for the ZJFL ad SDK (no registry serves it): a filled interstitial; it expires half an hour after the fill and shows once. */
public class ZJFLInterstitialAdInfo extends ZJFLAdInfo {
    private static final long EXPIRE_MS = 30 * 60 * 1000L;
    private final long filledAt = SystemClock.elapsedRealtime();
    private boolean shown;

    public boolean hasExpired() {
        return SystemClock.elapsedRealtime() - filledAt > EXPIRE_MS;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showInterstitial(Activity activity) {
        if (activity != null && !shown && !hasExpired()) {
            shown = true;
        }
    }
}
