package com.zj.ada.ys.biz.core;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): told when an ad did not load in time. */
public interface OnLoadTimeOutListener {
    void onLoadTimeOut();
}
