/*
 * Logs one debug line per step; a request started at 1000 and logged at 1250 prints "+250ms".
 */
package com.adsdk.trace;

import android.os.SystemClock;
import android.util.Log;

/**
 * 链路追踪：记录每一步与请求开始后的耗时
 */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void record(String traceId, String step, long startTime) {
        Log.d("AdTrace", traceId + " " + step + " +" + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }
}
