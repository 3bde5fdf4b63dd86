/*
 * Copies the payload into its own ordered map, so later changes to the caller's map don't reach
 * it. put replaces an existing key and returns this for chaining.
 */
package com.adsdk.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上报事件：事件 id 与参数
 */
public class ReportEvent {
    public final int id;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public ReportEvent(int id, Map<String, Object> payload) {
        this.id = id;
        if (payload != null) {
            params.putAll(payload);
        }
    }

    public ReportEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
