/*
 * Callbacks for a full-screen ad's load, show, click, close and error events.
 */
package com.mirerex.ad.outlistenter;

/**
 * What the app hears from the FullScreen ad manager.
 */
public interface OutFullScreenListenter {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onError(int code, String msg);
}
