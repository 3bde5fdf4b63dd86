package com.zj.ada.ys.dclog;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): where and how often ad statistics are sent. */
public final class DcLog {
    private static String logServer;
    private static long timerInterval;

    private DcLog() {
    }

    public static void setLogServer(String server) {
        logServer = server;
    }

    public static void setTimerInterval(long interval) {
        timerInterval = interval;
    }
}
