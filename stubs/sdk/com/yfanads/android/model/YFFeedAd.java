// Stand-in for the YFAds SDK's feed ad (not served by any registry): it holds the native ad that carries the price.
package com.yfanads.android.model;

public class YFFeedAd extends YFAd {
    private final YFNativeAd nativeAd;

    public YFFeedAd(YFNativeAd nativeAd) {
        super(nativeAd.getEcpm());
        this.nativeAd = nativeAd;
    }

    public YFNativeAd getYFNativeAd() {
        return nativeAd;
    }
}
