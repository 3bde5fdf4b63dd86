package com.zj.ada.core.api;

import com.zj.ada.LocationInfo;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): what the Stars SDK may read from the device. */
public class PrivacyConfig {
    public final boolean canUsePhoneState;
    public final boolean canUseAndroidId;
    public final boolean canUseOaid;
    public final boolean canUseAppList;
    public final boolean canUseLocation;
    public final String devImei;
    public final String androidId;
    public final String oaid;
    public final String[] appList;
    public final LocationInfo location;

    private PrivacyConfig(Builder b) {
        canUsePhoneState = b.canUsePhoneState;
        canUseAndroidId = b.canUseAndroidId;
        canUseOaid = b.canUseOaid;
        canUseAppList = b.canUseAppList;
        canUseLocation = b.canUseLocation;
        devImei = b.devImei;
        androidId = b.androidId;
        oaid = b.oaid;
        appList = b.appList;
        location = b.location;
    }

    public static class Builder {
        private boolean canUsePhoneState;
        private boolean canUseAndroidId;
        private boolean canUseOaid;
        private boolean canUseAppList;
        private boolean canUseLocation;
        private String devImei;
        private String androidId;
        private String oaid;
        private String[] appList;
        private LocationInfo location;

        public Builder canUsePhoneState(boolean can) {
            canUsePhoneState = can;
            return this;
        }

        public Builder canUseAndroidId(boolean can) {
            canUseAndroidId = can;
            return this;
        }

        public Builder canUseOaid(boolean can) {
            canUseOaid = can;
            return this;
        }

        public Builder canUseAppList(boolean can) {
            canUseAppList = can;
            return this;
        }

        public Builder canUseLocation(boolean can) {
            canUseLocation = can;
            return this;
        }

        public Builder devImei(String imei) {
            devImei = imei;
            return this;
        }

        public Builder androidId(String id) {
            androidId = id;
            return this;
        }

        public Builder oaid(String id) {
            oaid = id;
            return this;
        }

        public Builder appList(String[] list) {
            appList = list;
            return this;
        }

        public Builder location(LocationInfo info) {
            location = info;
            return this;
        }

        public PrivacyConfig build() {
            return new PrivacyConfig(this);
        }
    }
}
