package com.zj.ada.ys.app;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the default privacy settings: device ids yes, phone state, app list and location no. */
public class EzvizDefaultPrivacyConfig implements EzvizPrivacyConfig {
    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return true;
    }

    @Override
    public boolean isCanUseOaid() {
        return true;
    }

    @Override
    public boolean isCanUseAppList() {
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }
}
