package com.zj.adb.util;

import android.util.Log;

/** Stand-in for the ZJFL ad SDK (no registry serves it): its log. */
public final class ALog {
    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
