/*
 * ShareInfoHelper treats a null or empty shareScene as nothing to share.
 */
package com.adsdk.model;

/**
 * 原始广告请求
 */
public class AdRequest {
    public final String slotId;
    public final String shareScene;

    public AdRequest(String slotId, String shareScene) {
        this.slotId = slotId;
        this.shareScene = shareScene;
    }
}
