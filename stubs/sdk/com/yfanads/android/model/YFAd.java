// Stand-in for a loaded YFAds SDK ad (not served by any registry): its price and whether it can still be shown.
package com.yfanads.android.model;

public class YFAd {
    private final double ecpm;
    private boolean shown;

    public YFAd(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean isReady() {
        return !shown;
    }

    public void setShown() {
        shown = true;
    }
}
