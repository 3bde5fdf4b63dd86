/*
 * Small converters the ad managers use for prices and network app codes.
 */
package com.mirerex.ad.utils;

import com.mirerex.ad.bean.AdConfigResult;
import com.yfanads.android.model.YFFeedAd;

public class ParameterUtils {
    /** A price as reports carry it. */
    public static String getStringEcpm(int ecpm) {
        return String.valueOf(ecpm);
    }

    /** The app code the config gives the network, or "" when it names none. */
    public static String getUpstreamCode(AdConfigResult result, String platform) {
        // A missing map and a network with no entry both give "", so callers never receive null.
        if (result == null || result.getUpstreamCode() == null || result.getUpstreamCode().get(platform) == null) {
            return "";
        }
        return result.getUpstreamCode().get(platform);
    }

    /** The price of a YF feed ad's native ad, 0 when it holds none. */
    public static int getYfFeedEcpm(YFFeedAd feedAd) {
        // A null ad, or one without a native ad, yields 0.
        if (feedAd == null || feedAd.getYFNativeAd() == null) {
            return 0;
        }
        return (int) feedAd.getYFNativeAd().getEcpm();
    }
}
