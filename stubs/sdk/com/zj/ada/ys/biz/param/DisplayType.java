package com.zj.ada.ys.biz.param;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): how a banner renders its material. */
public enum DisplayType {
    IMAGE, VIDEO
}
