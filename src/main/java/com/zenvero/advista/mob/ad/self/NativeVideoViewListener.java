/*
 * NMPlayerView calls these through notifyListeners; notifyError passes its code straight to
 * onVideoError.
 */
package com.zenvero.advista.mob.ad.self;

/**
 * What a self-render ad's video view reports while it plays.
 */
public interface NativeVideoViewListener {
    void onVideoLoading();

    void onVideoProgress(int progress);

    void onVideoCompleted();

    void onVideoError(int code);
}
