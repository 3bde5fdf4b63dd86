/*
 * Three setters, each taking one configuration string: base URL, light and extra config.
 */
package com.zj.adb;

/**
 * 接收 AdConfigHolder 保存的配置
 */
public interface AdConfigSink {
    void setBaseUrl(String baseUrl);

    void setLight(String light);

    void setExtraConfig(String extraConfig);
}
