package com.zj.ada.ys.callback;

import android.view.View;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the engine's ad events; each ad form overrides the ones it uses. */
public abstract class AdSdkCallBack {
    public void onAdLoaded() {
    }

    public void onAdExposed() {
    }

    public boolean onAdClose(View view) {
        return false;
    }

    public void onAdClick() {
    }

    public void onAdFail(int code, String errorMsg) {
    }

    public void onAdEmpty() {
    }

    public void onAdCountDownFinish() {
    }

    public void onAdSkip() {
    }

    public void onSplashAdClose(boolean skip) {
    }
}
