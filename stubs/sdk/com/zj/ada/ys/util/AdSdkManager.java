package com.zj.ada.ys.util;

import android.app.Application;
import android.content.Context;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): records when and for which package the SDK started. */
public final class AdSdkManager {
    private static final String STORE = "com.zj.ada.ys";

    private AdSdkManager() {
    }

    public static void recordInitTime(Application application, long time) {
        application.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putLong("init_time", time).apply();
    }

    public static void setPackageName(Application application, String packageName) {
        application.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString("package_name", packageName).apply();
    }
}
