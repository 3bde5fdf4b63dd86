package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): set once an ad-source SDK has been touched by a loader. */
public final class SdkFlags {
    public static boolean initialized;

    private SdkFlags() {
    }
}
