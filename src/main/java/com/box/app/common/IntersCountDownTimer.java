/*
 * Runs the periodic global interstitial as a countdown that logs every second and, when it ends,
 * tries to show an interstitial on the current activity. If IntersAdArbiter reports another
 * interstitial occupying the slot, the countdown starts over with its full original duration
 * instead of showing. InterstitialTimer creates and owns the running instance.
 */
package com.box.app.common;

import android.os.CountDownTimer;

import ad.AdShowManager;
import ad.IntersAdArbiter;

import com.box.app.App;
import com.box.app.ad.AdTrigger;
import com.box.app.ad.IntersAdType;
import com.box.app.utils.Logger;

public final class IntersCountDownTimer extends CountDownTimer {
    public IntersCountDownTimer(long time) {
        super(time, 1000); /* 1000 ms interval */
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.INSTANCE.log("IntersTimer", "onTick: " + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        Logger.INSTANCE.log("IntersTimer", "onFinish");

        if (IntersAdArbiter.INSTANCE.getOccupant() != null) {
            IntersAdType occupant = IntersAdArbiter.INSTANCE.getOccupant();
            Logger.INSTANCE.log("IntersTimer", "onFinish -> 当前已有插屏【" + (occupant != null ? occupant.getDesc() : null) + "】，定时插屏让路并重新计时");
            // Another interstitial is showing: restart this countdown
            start();
            return;
        }

        // Both config checks must pass before a show is attempted. A failing check ends the cycle
        // just as a show attempt does, since nothing on these paths starts the countdown again.
        if (AdConfigManager.INSTANCE.isPageInterstitialAdDisabled(App.Companion.isTestMode())) {
            Logger.INSTANCE.log("IntersTimer", "isShowGlobalInters: " + true);
            if (AdConfigManager.INSTANCE.isGlobalInterstitialAdEnabled()) {
                Logger.INSTANCE.log("IntersTimer", "globalIntersEnable: " + true);
                AdShowManager.INSTANCE.showInterstitialAd(
                        App.Companion.getCurrentActivity(),
                        new IntersTimerRequest(
                                InterstitialTimer.INSTANCE.getAdsViewModel(),
                                AdTrigger.GLOBAL_TIME.getValue(),
                                IntersAdType.TIMER
                        ),
                        App.Companion.isTestMode()
                );
            }
        } else {
            Logger.INSTANCE.log("IntersTimer", "isShowGlobalInters: " + false);
        }
    }
}
