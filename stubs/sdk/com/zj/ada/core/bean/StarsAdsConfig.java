package com.zj.ada.core.bean;

import com.zj.ada.core.api.PrivacyConfig;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): the Stars SDK's start settings. */
public class StarsAdsConfig {
    public final int appId;
    public final String appSecret;
    public final PrivacyConfig privacyConfig;
    public final String wxAppId;
    public final boolean logEnabled;

    private StarsAdsConfig(Builder b) {
        appId = b.appId;
        appSecret = b.appSecret;
        privacyConfig = b.privacyConfig;
        wxAppId = b.wxAppId;
        logEnabled = b.logEnabled;
    }

    public static class Builder {
        private int appId;
        private String appSecret;
        private PrivacyConfig privacyConfig;
        private String wxAppId;
        private boolean logEnabled;

        public Builder appId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder privacyConfig(PrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public StarsAdsConfig build() {
            return new StarsAdsConfig(this);
        }
    }
}
