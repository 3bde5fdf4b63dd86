package com.zj.ada.ys.biz.param;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): a banner's size in pixels. */
public class BannerSize {
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
