/*
 * Collects an ad's report fields in a mutable map and hands out snapshots of it: callers chain put
 * calls, set startTime, then call build for each report. A later put under the same key replaces
 * the earlier value.
 */
package adcore;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields every report of one ad carries: the ad's own (spos_id, c_request_id...), the host
 * page, and when tracking started.
 */
public class ReportParams {
    private final Map<String, String> params = new HashMap<>();
    public long startTime;

    public ReportParams(Activity activity) {
        if (activity != null) {
            // A null activity simply leaves page out of the reports.
            params.put("page", activity.getClass().getName());
        }
    }

    public ReportParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** A copy of the fields as they are now, with the tracking start time. */
    public Map<String, String> build() {
        Map<String, String> copy = new HashMap<>(params);
        // Added to the copy only, so it always overrides any start_time put earlier; if startTime
        // was never set, the value is "0".
        copy.put("start_time", String.valueOf(startTime));
        return copy;
    }
}
