/*
 * Fills a static map from error code to message once, when the class loads; a code not in the map
 * gives null from get.
 */
package com.zenvero.advista.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The message of each error code given to the ad listeners.
 */
public class ErrorMessages {
    public static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(70002, "广告已过期");
        MESSAGES.put(70004, "广告容器过小，无法曝光");
        MESSAGES.put(70009, "展示的Activity无效");
    }
}
