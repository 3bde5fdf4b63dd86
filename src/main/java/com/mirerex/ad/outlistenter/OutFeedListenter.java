/*
 * Callbacks for a feed ad's load, show, click, close and error events.
 */
package com.mirerex.ad.outlistenter;

/**
 * What the app hears from the Feed ad manager.
 */
public interface OutFeedListenter {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onError(int code, String msg);
}
