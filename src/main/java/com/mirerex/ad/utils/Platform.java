/*
 * Constants shared by the ad code. AdManagerBase's load dispatch compares binding types only with
 * the four names AdGain, MaiMai, VISTA and Yf.
 */
package com.mirerex.ad.utils;

/**
 * Network names used as binding types and auction keys, the self-render suffix, the ad type
 * codes handed to the networks, and the error codes given to the outside listeners.
 */
public class Platform {
    /**
     * Not final, so it can be switched at run time; every other member is a constant.
     */
    public static boolean isDebug = false;

    public static final String AdGain = "adgain";
    public static final String MaiMai = "maimai";
    public static final String VISTA = "vista";
    public static final String Yf = "yf";
    public static final String CSJCodeString = "csj";
    public static final String TencentString = "gdt";
    public static final String KuaiShoString = "ks";
    public static final String BaiduString = "baidu";
    public static final String SigmobString = "sigmob";
    public static final String OctopusCodeStrng = "octopus";
    public static final String MeiShuString = "meishu";
    public static final String Menta = "menta";
    public static final String Lite = "lite";
    public static final String Ly = "ly";
    /** Appended to a network name for its self-render ad. */
    public static final String Render = "_render";

    /** The slot strategy that runs the price auction. */
    public static final String strategyTypeBidding = "1";

    public static final int adTypFeed = 4;
    public static final int adTypFull = 5;
    public static final int adTyphalf = 6;

    /**
     * AdManagerBase sends MissingParameter when the slot or its bindings are missing, and
     * adNotloaded when no source fills.
     */
    public static final int MissingParameter = 10001;
    public static final String MissingParameterTip = "缺少必要参数";
    public static final int notInitSDKCode = 10002;
    public static final String notInitSDK = "SDK未初始化";
    public static final int adNotloaded = 10003;
    public static final String adNotloadedTip = "广告未加载";
    public static final int showErrorCode = 10004;
    public static final int errorShowError = 10005;
    public static final int getonRenderFail = 10006;
    public static final String getonRenderFailTip = "广告渲染失败";
    /** The code the AdGain feed wrapper gives a failed load. */
    public static final int getAdError = 10007;
}
