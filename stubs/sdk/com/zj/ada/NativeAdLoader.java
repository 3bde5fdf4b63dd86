package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): a loader that fills self-rendered native ads. */
public interface NativeAdLoader {
}
