package com.zj.ada;

import java.util.List;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): its process-wide switches. */
public final class AdSdkFlags {
    public static boolean debug;
    public static boolean intl;
    public static int testAddr;
    public static boolean disableFreq;
    public static List<Integer> disableAdSources;
    public static List<Integer> blockedSources;
    public static boolean isDisabled;
    public static boolean isLogEnabled;

    private AdSdkFlags() {
    }
}
