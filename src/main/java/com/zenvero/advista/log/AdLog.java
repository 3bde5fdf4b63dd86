/*
 * Static wrappers that write to android.util.Log at info or error level under the caller's tag.
 */
package com.zenvero.advista.log;

import android.util.Log;

public class AdLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
