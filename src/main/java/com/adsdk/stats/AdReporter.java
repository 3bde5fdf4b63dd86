/*
 * Flattens an action or event and its context into one string and writes it to the debug log under
 * the AdReporter tag; send does nothing else.
 */
package com.adsdk.stats;

import android.util.Log;

import com.adsdk.event.ReportEvent;
import com.adsdk.model.AdRequest;
import com.adsdk.state.EarnSelectionState;

import java.util.Map;

/**
 * 广告上报：行为上报与事件上报，写入上报日志
 */
public final class AdReporter {
    private AdReporter() {
    }

    public static void reportAction(EarnSelectionState state, AdRequest request, String config, String clickTag,
                                    int action, Map<String, Object> clickInfo, Map<String, Object> extraInfo,
                                    long lastShowToClickTime, ReportEvent event, long showTime, boolean auto,
                                    boolean retry, long costTime) {
        // request, state and event are dereferenced, so they must be non-null; null maps and
        // strings print as null. Example: action 3 on slot s1 starts "action:3 slot=s1 key=".
        send("action:" + action + " slot=" + request.slotId + " key=" + state.configKey() + " config=" + config
                + " tag=" + clickTag + " click=" + clickInfo + " extra=" + extraInfo + " showToClick="
                + lastShowToClickTime + " event=" + event.id + event.params + " show=" + showTime + " auto=" + auto
                + " retry=" + retry + " cost=" + costTime);
    }

    public static void reportEvent(ReportEvent event, AdRequest request, EarnSelectionState state,
                                   Map<String, Object> clickInfo, Map<String, Object> extraInfo,
                                   long lastShowToClickTime, String config, long showTime, String source,
                                   String scene, String extra, long costTime) {
        // The event id and params print back to back, so id 5 with {a=1} gives "event:5{a=1}".
        // extra follows bare after a space.
        send("event:" + event.id + event.params + " slot=" + request.slotId + " key=" + state.configKey()
                + " config=" + config + " click=" + clickInfo + " extra=" + extraInfo + " showToClick="
                + lastShowToClickTime + " show=" + showTime + " source=" + source + " scene=" + scene
                + " " + extra + " cost=" + costTime);
    }

    private static void send(String report) {
        Log.d("AdReporter", report);
    }
}
