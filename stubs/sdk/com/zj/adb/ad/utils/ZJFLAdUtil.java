package com.zj.adb.ad.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.adb.ad.bean.ZJFLInterstitialAdInfo;
import com.zj.adb.ad.bean.ZJFLNativeAdInfo;
import com.zj.adb.ad.listener.ZJFLNativeAdListener;

/**
 * Stand-in for the ZJFL ad SDK (no registry serves it): shows filled ads. Nothing is drawn; a shown native ad reports its exposure to its
 * listener and a closed one its close, as the network would.
 */
public final class ZJFLAdUtil {
    private static boolean viewBottomCloseView;
    private static long closeTime;
    private static boolean canceledOnTouchOutside;
    private static float dimAmount;
    private static int topY;
    private static ZJFLNativeAdInfo asyncNativeAdInfo;
    private static ZJFLNativeAdListener asyncNativeListener;

    private ZJFLAdUtil() {
    }

    public static void setIsViewBottomCloseView(boolean enabled) {
        viewBottomCloseView = enabled;
    }

    public static void setCloseTime(long time) {
        closeTime = time;
    }

    public static void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public static void setDimAmount(float amount) {
        dimAmount = amount;
    }

    public static void setTopY(int y) {
        topY = y;
    }

    public static void setAsyncNativeAdInfo(ZJFLNativeAdInfo info, ZJFLNativeAdListener listener) {
        asyncNativeAdInfo = info;
        asyncNativeListener = listener;
    }

    public static void showAsyncNativeAdConvenient(Activity activity) {
        showZJFLNativeAdConvenient(activity, asyncNativeAdInfo, canceledOnTouchOutside, asyncNativeListener);
    }

    public static void showZJFLNativeAdConvenient(Activity activity, ZJFLNativeAdInfo info, boolean cancelOnTouchOutside,
                                                  ZJFLNativeAdListener listener) {
        if (activity != null && info != null && listener != null) {
            asyncNativeAdInfo = info;
            asyncNativeListener = listener;
            listener.onAdExpose(info);
        }
    }

    public static void closeNativeAd(ZJFLNativeAdInfo info) {
        if (info != null && info == asyncNativeAdInfo && asyncNativeListener != null) {
            asyncNativeListener.onAdClose(info);
            asyncNativeAdInfo = null;
            asyncNativeListener = null;
        }
    }

    public static void showInterstitialAd(Activity activity, ZJFLInterstitialAdInfo info) {
        if (info != null) {
            info.showInterstitial(activity);
        }
    }

    public static void showZJFLNaiveAd(ViewGroup container, ZJFLNativeAdInfo info) {
    }

    public static void showZJFLNaiveAdSlideClose(ViewGroup container, String direction, ZJFLNativeAdInfo info,
                                                 ZJFLNativeAdListener listener) {
        if (container != null && info != null && listener != null) {
            listener.onAdExpose(info);
        }
    }
}
