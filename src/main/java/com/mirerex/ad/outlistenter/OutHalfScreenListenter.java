/*
 * Callbacks for a half-screen ad's load, show, click, close and error events.
 */
package com.mirerex.ad.outlistenter;

/**
 * What the app hears from the HalfScreen ad manager.
 */
public interface OutHalfScreenListenter {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onError(int code, String msg);
}
