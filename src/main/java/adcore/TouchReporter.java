/*
 * Writes the down and up coordinates into the ad's shared ReportParams and sends a snapshot of
 * them through AdReporter.reportEvent. The coordinates stay in those params afterwards, so later
 * builds from the same ReportParams carry the last touch.
 */
package adcore;

import android.content.Context;

import com.zenvero.advista.log.AdReporter;
import com.zenvero.advista.mob.ad.self.NativeAdEventListener;

/**
 * Reports where a click or shake touched the ad.
 */
public class TouchReporter {
    public Context context;
    public AdData adData;
    public ReportParams reportParams;
    public NativeAdEventListener listener;

    public TouchReporter(Context context, AdData adData, ReportParams reportParams, NativeAdEventListener listener) {
        this.context = context;
        this.adData = adData;
        this.reportParams = reportParams;
        this.listener = listener;
    }

    public void reportTouch(int downX, int downY, int upX, int upY) {
        // Without params there is nothing to report, so the touch is dropped.
        if (reportParams == null) {
            return;
        }
        reportParams.put("down_x", String.valueOf(downX)).put("down_y", String.valueOf(downY))
                .put("up_x", String.valueOf(upX)).put("up_y", String.valueOf(upY));
        AdReporter.reportEvent(reportParams.build(), 8, 2, 0, 0, context);
    }
}
