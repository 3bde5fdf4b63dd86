/*
 * Immutable holder of one config key, which reports, trace steps and share payloads read.
 */
package com.adsdk.state;

/**
 * 一次广告返回的状态，configKey 指向它使用的配置
 */
public class EarnSelectionState {
    private final String configKey;

    public EarnSelectionState(String configKey) {
        this.configKey = configKey;
    }

    public String configKey() {
        return configKey;
    }
}
