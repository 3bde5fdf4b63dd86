/*
 * Logs the event name at debug level, then runs the action synchronously on the caller's thread;
 * the class cannot be instantiated.
 */
package com.welbetia.sdk.tracking;

import android.util.Log;

/**
 * 记录事件后执行对应的动作
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String event, Runnable action) {
        Log.d("EventTracker", event);
        action.run();
    }
}
