package com.zj.ada.ys.biz.manager;

import com.zj.ada.ys.biz.initializer.AdSdkInitializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the ad-source SDKs the SDK knows, by source id, and whether one of them started. The
 * stand-in keeps its store in SharedPreferences, so MMKV stays off.
 */
public final class SdkClientManager {
    private static Map<Integer, AdSdkInitializer> registry;
    private static volatile boolean ready;

    private SdkClientManager() {
    }

    static synchronized void register(AdSdkInitializer initializer) {
        if (registry == null) {
            registry = new ConcurrentHashMap<>();
        }
        registry.put(initializer.getAdSource(), initializer);
    }

    static void setReady(boolean value) {
        ready = value;
    }

    public static Map<Integer, AdSdkInitializer> getRegistry() {
        return registry;
    }

    public static AdSdkInitializer getInitializer(int adSource) {
        Map<Integer, AdSdkInitializer> current = registry;
        return current == null ? null : current.get(adSource);
    }

    public static boolean isMmkvEnabled() {
        return false;
    }

    public static boolean isReady() {
        return ready;
    }
}
