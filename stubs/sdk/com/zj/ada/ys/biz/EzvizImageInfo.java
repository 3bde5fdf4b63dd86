package com.zj.ada.ys.biz;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): an ad image. */
public class EzvizImageInfo {
    public final String url;
    public final int width;
    public final int height;

    public EzvizImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
