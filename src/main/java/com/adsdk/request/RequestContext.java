/*
 * Immutable request data shared by the interceptor chain, plus builders for trace step names.
 */
package com.adsdk.request;

import com.adsdk.model.AdRequest;
import com.adsdk.state.EarnSelectionState;

/**
 * 一次请求的上下文：原始请求、追踪 id 与开始时间（elapsedRealtime）
 */
public class RequestContext {
    private final AdRequest originalRequest;
    private final String traceId;
    /**
     * Only meaningful against SystemClock.elapsedRealtime, which TraceLogger.record subtracts it
     * from.
     */
    private final long startTime;

    public RequestContext(AdRequest originalRequest, String traceId, long startTime) {
        this.originalRequest = originalRequest;
        this.traceId = traceId;
        this.startTime = startTime;
    }

    public AdRequest originalRequest() {
        return originalRequest;
    }

    public String traceId() {
        return traceId;
    }

    public long startTime() {
        return startTime;
    }

    public String actionTraceStep(EarnSelectionState state) {
        // Plain concatenation: config key splash gives "report_action:splash", and a null key
        // gives "report_action:null".
        return "report_action:" + state.configKey();
    }

    public String eventTraceStep(EarnSelectionState state) {
        return "report_event:" + state.configKey();
    }
}
