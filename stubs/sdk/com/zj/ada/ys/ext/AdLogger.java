package com.zj.ada.ys.ext;

import android.util.Log;

import com.zj.ada.AdSdkFlags;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): its debug log, written when AdSdkFlags.debug is on. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void a(String message) {
        log(message);
    }

    public static void log(String message) {
        if (AdSdkFlags.debug) {
            Log.d("EzvizAd", message);
        }
    }
}
