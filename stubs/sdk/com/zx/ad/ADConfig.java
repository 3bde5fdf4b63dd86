// Stand-in for the init config of com.zx.ad, the obfuscated build of the app's com.quatetia.takuad library
// (its managers and listeners are used under their real names; only its init entry stands in here).
package com.zx.ad;

public class ADConfig {
    final String appId;
    final String interstitialAdId;
    final String feedAdId;
    final String rewardAdId;
    final String splashAdId;
    final String bannerAdId;
    final String appName;

    public ADConfig(String appId, String interstitialAdId, String feedAdId, String rewardAdId,
                    String splashAdId, String bannerAdId, String appName) {
        this.appId = appId;
        this.interstitialAdId = interstitialAdId;
        this.feedAdId = feedAdId;
        this.rewardAdId = rewardAdId;
        this.splashAdId = splashAdId;
        this.bannerAdId = bannerAdId;
        this.appName = appName;
    }
}
