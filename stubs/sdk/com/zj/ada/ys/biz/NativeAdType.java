package com.zj.ada.ys.biz;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the two feed forms: rendered by the SDK (express) or by the app (native). */
public enum NativeAdType {
    EXPRESS_FEED_AD, NATIVE_FEED_AD
}
