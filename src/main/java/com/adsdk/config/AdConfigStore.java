/*
 * One process-wide map from key to config that threads share without locking.
 */
package com.adsdk.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置：按 configKey 保存
 */
public final class AdConfigStore {
    private static final AdConfigStore INSTANCE = new AdConfigStore();
    private final Map<String, String> configs = new ConcurrentHashMap<>();

    public static AdConfigStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, String config) {
        configs.put(key, config);
    }

    public String get(String key) {
        // ConcurrentHashMap rejects null keys, so a null key returns null here; put with a null
        // key or config throws NullPointerException.
        return key == null ? null : configs.get(key);
    }
}
