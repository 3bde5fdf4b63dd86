/*
 * Builds one event per call from the caller's map, stamps it with the app's package name and the
 * current epoch-millisecond time, and writes it to logcat as JSON under TAG. The int constants are
 * the event kinds that callers put in the map. Several names share one value, so SHOW and
 * EXPOSURE, or the aliases within each bid-loss group, reach a receiver as the same code.
 */
package report;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Sends the ad managers' events. Each event is one map: the slot fields (platformAdCode, adType),
 * the source's upstream fields, the price as evalue, and the event kind as comportment.
 */
public class AdEventReporter {
    public static final String TAG = "AdEventReporter";

    public static final int REQUEST = 1;
    public static final int LOAD_SUCCESS = 2;
    public static final int LOAD_FAIL = 3;
    public static final int SHOW = 4;
    public static final int EXPOSURE = 4;
    public static final int CLICK = 5;
    public static final int CLOSE = 6;
    public static final int PLAY_COMPLETE = 7;
    public static final int VIDEO_COMPLETE = 7;
    /** Lost the auction to another source of this slot. */
    public static final int BID_LOSS = 8;
    public static final int BID_FAIL = 8;
    /** Lost to an outside (mediation or local) price. */
    public static final int BID_LOSS_TO_LOCAL = 9;
    public static final int BID_LOSS_MEDIATION = 9;
    public static final int BID_FAIL_ADN = 9;
    /** Lost to a price that arrived while an ad was on screen. */
    public static final int BID_LOSS_DELAYED = 10;
    public static final int BID_LOSS_AFTER_SHOW = 10;
    public static final int BID_FAIL_DELAYED = 10;

    /**
     * A null map is dropped without output. The map is copied first, so adding packageName and
     * time never changes the caller's map. A null context still produces the key, with an empty
     * name.
     */
    public static void report(HashMap map, Context context) {
        if (map == null) {
            return;
        }
        HashMap<Object, Object> event = new HashMap<>(map);
        event.put("packageName", context == null ? "" : context.getPackageName());
        // Wall-clock epoch milliseconds, so the value follows device clock changes.
        event.put("time", System.currentTimeMillis());
        Log.i(TAG, new Gson().toJson(event));
    }
}
