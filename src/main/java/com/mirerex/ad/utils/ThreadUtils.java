/*
 * Static helpers for vibration, quiet closing and dismissing, stack-trace text, URL checks and
 * running work on the main thread. Every posting and removal method uses one Handler bound to the
 * main Looper, created when the class loads. Callers on any thread can queue work for the UI
 * thread and later remove it with the same Runnable.
 */
package com.mirerex.ad.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.Closeable;

public final class ThreadUtils {
    private static final long DEFAULT_VIBRATION_DURATION = 400L;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @SuppressLint("MissingPermission")
    public static void vibrate(Context context, Vibrator vibrator) {
        vibrate(context, vibrator, DEFAULT_VIBRATION_DURATION);
    }

    @SuppressLint({"MissingPermission"})
    public static void vibrate(Context context, Vibrator vibrator, long millis) {
        // Vibrates only when a vibrator is given and PermissionUtils reports the vibrate
        // permission, with -1 selecting the default amplitude. Any Throwable, such as
        // VibrationEffect being absent before API 26, is logged instead of thrown.
        try {
            if (vibrator != null) {
                if (PermissionUtils.checkVibratePermission(context)) {
                    vibrator.vibrate(VibrationEffect.createOneShot(millis, -1));
                }
            }
        } catch (Throwable t) {
            Log.e("ThreadUtils", "Vibrate failed", t);
        }
    }

    @SuppressLint({"MissingPermission"})
    public static void cancelVibration(Context context, Vibrator vibrator) {
        // Unlike vibrate, this has no try, so a failure from cancel() reaches the caller.
        if (vibrator != null) {
            if (PermissionUtils.checkVibratePermission(context)) {
                vibrator.cancel();
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    public static void dismissDialog(DialogInterface dialog) {
        try {
            // A null dialog throws NullPointerException, which is swallowed like any other
            // Exception.
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public static String getStackTraceString(Throwable throwable) {
        try {
            String stacktrace = Log.getStackTraceString(throwable);
            // Falls back to throwable.toString() when Log gives empty text, and returns "" if that
            // throws too, as with a null throwable.
            if (TextUtils.isEmpty(stacktrace)) {
                stacktrace = throwable.toString();
            }
            return stacktrace;
        } catch (Throwable th) {
            return "";
        }
    }

    public static boolean isInvalidUrl(String url) {
        // A URL is rejected if empty, if it contains a space anywhere, or if URLUtil does not see
        // it as http or https.
        return TextUtils.isEmpty(url) || url.contains(" ") || !URLUtil.isNetworkUrl(url);
    }

    public static void postAtFrontOfQueue(Runnable runnable) {
        MAIN_HANDLER.postAtFrontOfQueue(runnable);
    }

    public static void postMessageDelayed(Runnable runnable, Object token, long delayMillis) {
        // Message.obtain makes the runnable the message's callback, and obj tags it with token so
        // it can be matched later through the Handler.
        Message msg = Message.obtain(MAIN_HANDLER, runnable);
        msg.obj = token;
        MAIN_HANDLER.sendMessageDelayed(msg, delayMillis);
    }

    public static void postOnUiThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes pending posts of this exact Runnable instance, including ones posted with a
        // token.
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // Runs at once when already on the main thread, so it can run ahead of work queued
        // earlier, unlike postOnUiThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
