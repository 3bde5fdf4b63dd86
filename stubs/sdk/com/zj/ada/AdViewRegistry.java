package com.zj.ada;

import android.view.ViewGroup;

import com.zj.ada.ys.biz.loader.EzvizAdLoader;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): the loader showing in each ad container. */
public final class AdViewRegistry {
    public static final Map<ViewGroup, EzvizAdLoader> viewControllers = new WeakHashMap<>();

    private AdViewRegistry() {
    }
}
