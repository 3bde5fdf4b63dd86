/*
 * Starts and cancels the single global interstitial countdown kept in the static timer field.
 * start2 reads the interval from the remote system info and replaces any running
 * IntersCountDownTimer with a new one, and cancel stops it. The lazily fetched AdsViewModel is
 * what each timer's ad request uses.
 */
package com.box.app.common;

import android.os.CountDownTimer;

import com.box.app.App;
import com.box.app.ad.vm.AdsViewModel;
import com.box.app.data.remote.model.SystemInfoVO;
import com.box.app.utils.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InterstitialTimer {
    public static final InterstitialTimer INSTANCE = new InterstitialTimer();
    public static final String TAG = "IntersTimer";

    /**
     * Fetched from App on the first getAdsViewModel call and reused afterwards.
     */
    public static final Lazy adsViewModel$delegate = LazyKt.lazy(() -> {
        return App.Companion.getAdsViewModel2();
    });

    public static CountDownTimer timer;
    public static boolean timerActive;

    public static AdsViewModel getAdsViewModel() {
        return (AdsViewModel) adsViewModel$delegate.getValue();
    }

    public static void start2() {
        if (!App.Companion.canShowAds()) {
            Logger.INSTANCE.log(TAG, "start -> 封控用户，跳过全局插屏定时器");
            return;
        }

        int time;
        SystemInfoVO sysInfo = AdConfigManager.INSTANCE.getSystemInfo();
        // Without system info the time stays 0, and a time of 0 or less leaves any existing
        // countdown running untouched.
        if (sysInfo != null) {
            time = sysInfo.getMillisTime(App.Companion.isTestMode());
        } else {
            time = 0;
        }

        Logger.INSTANCE.log(TAG, "start -> time: " + time);
        if (time > 0) {
            CountDownTimer existingTimer = timer;
            if (existingTimer != null) {
                existingTimer.cancel();
            }

            // The value is multiplied by 1000 before use, so a time of 30 gives a 30000 ms
            // countdown with one-second ticks.
            IntersCountDownTimer intersCountDownTimer = new IntersCountDownTimer(time * 1000);
            timer = intersCountDownTimer;
            intersCountDownTimer.start();
        }
    }

    public static void cancel() {
        timerActive = false;
        CountDownTimer existingTimer = timer;
        if (existingTimer != null) {
            existingTimer.cancel();
        }
        timer = null;
    }
}
