// Stand-in for the Taku (AnyThink) SDK's native-ad loader: a request gets a fill, handed out once by getNativeAd.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATNative {
    private final ATSDK.Loader loader;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.loader = new ATSDK.Loader(placementId);
        this.listener = listener;
    }

    public void makeAdRequest() {
        loader.load(listener::onNativeAdLoaded, listener::onNativeAdLoadFail);
    }

    public NativeAd getNativeAd() {
        ATAdInfo info = loader.take();
        return info == null ? null : new NativeAd(info);
    }
}
