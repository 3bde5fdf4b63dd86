/*
 * Forwards ecpm and readiness to x. With x null, getECPM gives 0 and isReady false.
 */
package com.zenvero.advista.mob.ad;

/**
 * A template ad as the load hands it over; x is the loaded ad, null until one arrives.
 */
public class TemplateAd {
    public AdControllerProxy x;

    public TemplateAd(AdControllerProxy controller) {
        this.x = controller;
    }

    public AdControllerProxy getAdControllerProxy() {
        return x;
    }

    public int getECPM() {
        return x == null ? 0 : x.getECPM();
    }

    public boolean isReady() {
        return x != null && x.isReady();
    }
}
