package com.zj.ada;

import android.util.Log;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): error log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(StringBuilder message, Object value) {
        Log.e("ZjAd", message.append(value).toString());
    }
}
