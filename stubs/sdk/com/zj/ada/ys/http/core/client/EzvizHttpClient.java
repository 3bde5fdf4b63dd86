package com.zj.ada.ys.http.core.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): HTTP clients kept per base address. */
public final class EzvizHttpClient {
    public static final Map<String, Object> clientCache = new ConcurrentHashMap<>();

    private EzvizHttpClient() {
    }
}
