/*
 * Keeps one process-wide mediation config and the network names taken from its upstream codes;
 * AdManagerBase reads adConfig on every load.
 */
package com.mirerex.ad.sdkmanager;

import com.mirerex.ad.bean.AdConfigResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the mediation config and the networks it was set up for. The managers refuse to load
 * until at least one network is in initSDK.
 */
public class SdkInitManager {
    public static final List<String> initSDK = new ArrayList<>();
    public static AdConfigResult adConfig;

    /**
     * A second call replaces both; a null config, or one without upstream codes, leaves initSDK
     * empty.
     */
    public static void init(AdConfigResult config) {
        adConfig = config;
        initSDK.clear();
        if (config != null && config.getUpstreamCode() != null) {
            initSDK.addAll(config.getUpstreamCode().keySet());
        }
    }
}
