package com.zj.ada.ys.biz.manager;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.zj.ada.ys.app.EzvizAdDataInstance;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the ad settings: load timeout, and the installed apps when the privacy settings allow. */
public final class EzvizAdConfigManager {
    private static final int DEFAULT_REWARD_LOAD_TIMEOUT_SECONDS = 10;
    private static int rewardAdLoadTimeout = DEFAULT_REWARD_LOAD_TIMEOUT_SECONDS;

    private EzvizAdConfigManager() {
    }

    public static void init() {
        rewardAdLoadTimeout = DEFAULT_REWARD_LOAD_TIMEOUT_SECONDS;
    }

    public static int getRewardAdLoadTimeout() {
        return rewardAdLoadTimeout;
    }

    public static List<String> getInstalledPackages() {
        Application app = EzvizAdDataInstance.getApplication();
        if (app == null || !EzvizAdDataInstance.privacyConfig.isCanUseAppList()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (PackageInfo info : app.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
