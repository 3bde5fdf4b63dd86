/*
 * Keeps one process-wide set of ad configuration strings, each starting empty, behind a lazily
 * created singleton, and copies them into an AdConfigSink on request.
 */
package com.zj.adb;

import android.text.TextUtils;

public class AdConfigHolder {

    private String baseUrl = "";
    private String light = "";
    private String extraConfig = "";



    public void setBaseUrl(String str) {
        try {
            // Only a non-empty value replaces the stored base URL, so null or an empty string
            // keeps the previous one.
            if (!TextUtils.isEmpty(str)) {
                baseUrl = str;
            }
        } catch (Throwable e) {
        }

    }

    private AdConfigHolder() {
    }

    private static AdConfigHolder instance;

    public static AdConfigHolder getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (AdConfigHolder.class) {
                if (instance == null) {
                    instance = new AdConfigHolder();
                }
            }
        }
        return instance;
    }

    // Pushes the stored configuration values into the given sink.
    public static void applyConfig(AdConfigSink adConfigSink) {
        // Any Throwable, such as one from a null sink or a failing setter, is swallowed, so the
        // sink may be left partly updated with no signal to the caller.
        try {
            AdConfigHolder manager = getInstance();
            adConfigSink.setBaseUrl(manager.baseUrl);
            adConfigSink.setLight(manager.light);
            adConfigSink.setExtraConfig(manager.extraConfig);
        } catch (Throwable e) {
        }
    }
}
