/*
 * Each report builds a map of fields. send then adds the app's package name and writes the map as
 * Gson JSON to the info log under AdReporter. reportEvent and reportExposureError start from a
 * copy of the ad's params; reportAction starts from an empty map.
 */
package com.zenvero.advista.log;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the self-render ads' events (type, subtype, state, result) with the ad's report fields,
 * and logs the errors caught on the way.
 */
public class AdReporter {
    public static final String TAG = "AdReporter";

    public static void logException(String tag, Throwable t) {
        Log.e(tag, "caught", t);
    }

    public static void reportEvent(Map<String, String> params, int type, int subType, int state, int result, Context context) {
        // Copying leaves the caller's map untouched. A params key named type, sub_type, state or
        // result is overwritten, and type 1 or result 0 appear as JSON numbers beside the string
        // params.
        Map<String, Object> event = new HashMap<>(params);
        event.put("type", type);
        event.put("sub_type", subType);
        event.put("state", state);
        event.put("result", result);
        send(event, context);
    }

    public static void reportAction(Context context, int type, int action, int state, String extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("action", action);
        event.put("state", state);
        event.put("extra", extra);
        send(event, context);
    }

    public static void reportExposureError(Context context, Map<String, String> params, int code) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("error_code", code);
        send(event, context);
    }

    private static void send(Map<String, Object> event, Context context) {
        // A null context still gives a package field, as an empty string.
        event.put("package", context == null ? "" : context.getPackageName());
        Log.i(TAG, new Gson().toJson(event));
    }
}
