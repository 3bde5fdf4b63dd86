package com.zj.ada.ys.app;

import android.app.Application;

import com.zj.ada.DeviceInfoManager;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the application and privacy settings the SDK was started with. */
public final class EzvizAdDataInstance {
    public static EzvizPrivacyConfig privacyConfig = new EzvizDefaultPrivacyConfig();
    public static ApplicationInfo applicationInfo = new ApplicationInfo();
    private static Application application;

    /** Device ids the privacy settings allow the SDK to hand on. */
    public static final class ApplicationInfo {
        public String imei;
        public String androidId;
        public String oaid;
    }

    private EzvizAdDataInstance() {
    }

    public static void init(Application app, EzvizPrivacyConfig config) {
        application = app;
        setPrivacyConfig(config);
    }

    public static void setPrivacyConfig(EzvizPrivacyConfig config) {
        privacyConfig = config;
        DeviceInfoManager device = DeviceInfoManager.getInstance();
        applicationInfo.androidId = device != null && config.isCanUseAndroidId() ? device.getAndroidId() : null;
    }

    public static Application getApplication() {
        return application;
    }
}
