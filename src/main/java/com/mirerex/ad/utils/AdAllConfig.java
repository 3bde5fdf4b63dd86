/*
 * A plain value holder: the id and container are fixed at construction, and only the sound flag
 * can change.
 */
package com.mirerex.ad.utils;

import android.view.ViewGroup;

/**
 * What the app hands a load or a show: the ad unit (the slot id of the mediation config), the
 * container feed ads go into, and whether video plays with sound.
 */
public class AdAllConfig {
    private String adUnitId;
    private ViewGroup viewGroup;
    /**
     * Stays false unless setVolume is called, since the constructor does not set it.
     */
    private boolean volume;

    public AdAllConfig(String adUnitId, ViewGroup viewGroup) {
        this.adUnitId = adUnitId;
        this.viewGroup = viewGroup;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public boolean isVolume() {
        return volume;
    }

    public void setVolume(boolean volume) {
        this.volume = volume;
    }
}
