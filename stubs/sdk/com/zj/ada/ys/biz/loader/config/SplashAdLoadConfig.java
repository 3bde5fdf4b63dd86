package com.zj.ada.ys.biz.loader.config;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): how long a splash ad stays before it closes itself. */
public class SplashAdLoadConfig {
    public final int countDownSeconds;

    public SplashAdLoadConfig(int countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }
}
