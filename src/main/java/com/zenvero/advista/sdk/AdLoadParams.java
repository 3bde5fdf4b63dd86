/*
 * Plain holder whose public fields are set by the constructor and can be changed afterwards.
 * Nothing here checks them, so a zero width or height is stored as given.
 */
package com.zenvero.advista.sdk;

/**
 * What the app loads a self-render ad with: the ad space id, the size it has for the ad, and
 * whether a shake may trigger the ad.
 */
public class AdLoadParams {
    public String sposId;
    public int width;
    public int height;
    public boolean isShakeButton;

    public AdLoadParams(String sposId, int width, int height, boolean isShakeButton) {
        this.sposId = sposId;
        this.width = width;
        this.height = height;
        this.isShakeButton = isShakeButton;
    }
}
