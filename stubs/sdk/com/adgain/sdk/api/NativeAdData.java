// Stand-in for the AdGain SDK's NativeAdData (not served by any registry): one loaded native ad.
package com.adgain.sdk.api;

public class NativeAdData {
    private final int price;

    public NativeAdData(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
