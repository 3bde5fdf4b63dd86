/*
 * Keeps an ecpm fixed at construction and a one-way shown flag: isReady is true until setShown is
 * called, and nothing here resets it.
 */
package com.zenvero.advista.mob.ad;

/**
 * The loaded ad behind a TemplateAd: its price and whether it can still be shown.
 */
public class AdControllerProxy {
    private final int ecpm;
    private boolean shown;

    public AdControllerProxy(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isReady() {
        return !shown;
    }

    public void setShown() {
        shown = true;
    }
}
