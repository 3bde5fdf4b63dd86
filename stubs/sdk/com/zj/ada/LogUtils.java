package com.zj.ada;

import android.util.Log;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): debug log, written when AdSdkFlags.debug is on. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(StringBuilder message, Object value) {
        if (AdSdkFlags.debug) {
            Log.d("ZjAd", message.append(value).toString());
        }
    }
}
