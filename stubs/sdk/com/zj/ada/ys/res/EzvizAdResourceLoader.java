package com.zj.ada.ys.res;

import com.zj.ada.ys.ext.AdLogger;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): preloads ad material; the stand-in's fills carry none, so there is nothing to fetch. */
public final class EzvizAdResourceLoader {
    private EzvizAdResourceLoader() {
    }

    public static void preload() {
        AdLogger.log("EzvizAdResourceLoader, preload");
    }
}
