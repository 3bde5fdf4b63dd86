/*
 * Carries one ad response through the interceptor chain. The fields set at construction are only
 * read, while finish records the event and state a report ended with. Until finish runs, both
 * finished values are null, which shows that no interceptor has completed; a second finish
 * overwrites the first.
 */
package com.adsdk.response;

import com.adsdk.event.ReportEvent;
import com.adsdk.state.EarnSelectionState;

import java.util.Map;

/**
 * 一次广告返回的上下文；finish() 记下上报完成的事件与状态
 */
public class ResponseContext {
    private final EarnSelectionState adState;
    private final String clickTag;
    private final Map<String, Object> clickInfo;
    private final Map<String, Object> extraInfo;
    private final boolean dexAdapter;
    private final long lastShowToClickTime;
    private ReportEvent finishedEvent;
    private EarnSelectionState finishedState;

    public ResponseContext(EarnSelectionState adState, String clickTag, Map<String, Object> clickInfo,
                           Map<String, Object> extraInfo, boolean dexAdapter, long lastShowToClickTime) {
        this.adState = adState;
        this.clickTag = clickTag;
        // The maps are kept by reference, so later changes by their owner show through clickInfo
        // and extraInfo.
        this.clickInfo = clickInfo;
        this.extraInfo = extraInfo;
        this.dexAdapter = dexAdapter;
        this.lastShowToClickTime = lastShowToClickTime;
    }

    public EarnSelectionState adState() {
        return adState;
    }

    public String clickTag() {
        return clickTag;
    }

    public Map<String, Object> clickInfo() {
        return clickInfo;
    }

    public Map<String, Object> extraInfo() {
        return extraInfo;
    }

    public boolean isDexAdapter() {
        return dexAdapter;
    }

    public long lastShowToClickTime() {
        return lastShowToClickTime;
    }

    /**
     * Not synchronized; event and state are stored exactly as passed, nulls included.
     */
    public void finish(ReportEvent event, EarnSelectionState state) {
        finishedEvent = event;
        finishedState = state;
    }

    public ReportEvent finishedEvent() {
        return finishedEvent;
    }

    public EarnSelectionState finishedState() {
        return finishedState;
    }
}
