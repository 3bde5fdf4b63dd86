// Stand-in for the Taku (AnyThink) SDK's loaded native ad: rendering it into a view reports the impression.
// It draws nothing.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener l) { eventListener = l; }

    public void setDislikeCallbackListener(ATNativeDislikeListener l) { dislikeListener = l; }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        // The impression is reported at once but nothing is drawn, unlike the real SDK.
        if (eventListener != null) eventListener.onAdImpressed(view, info);
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
