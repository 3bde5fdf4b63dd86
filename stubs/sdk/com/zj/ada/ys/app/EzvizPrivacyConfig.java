package com.zj.ada.ys.app;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): what the SDK and its ad sources may read from the device. */
public interface EzvizPrivacyConfig {
    boolean isCanUsePhoneState();

    boolean isCanUseAndroidId();

    boolean isCanUseOaid();

    boolean isCanUseAppList();

    boolean isCanUseLocation();
}
