/*
 * startExposure records when the ad was shown, reports an exposure event with the container size
 * and runs the callback. Clicks are then timed from that moment. The caller sets clickTime before
 * calling isValidClick; toClickTime gives this value. isValidClick then checks the touch bounds
 * and the time since the last accepted click.
 */
package com.zenvero.advista.mob.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.log.AdReporter;

import java.util.Map;

import adcore.ReportParams;

/**
 * Tracks one ad's exposure and clicks: reports the exposure with the container size, and judges
 * whether a click is a valid one (inside the ad, and not sooner than clickIntervalMillis after the
 * last valid click).
 */
public class AdTracker {
    public Context context;
    public ReportParams reportParams;
    public Runnable exposureCallback;
    public View.OnClickListener clickListener;
    /** When the last click came, in milliseconds after the exposure. */
    public long clickTime;
    private final int width;
    private final int height;
    private final int clickIntervalMillis;
    private long exposureTime;
    private long lastValidClick = -1;

    public AdTracker(Activity activity, String requestId, String sposId, BidRequestEntity.SpaceScene spaceScene,
                     int width, int height, ReportParams reportParams, int clickIntervalMillis, Runnable exposureCallback) {
        this.context = activity;
        this.width = width;
        this.height = height;
        this.reportParams = reportParams;
        this.clickIntervalMillis = clickIntervalMillis;
        this.exposureCallback = exposureCallback;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Counts the exposure of a container of the given size, then runs the callback. */
    public void startExposure(int containerWidth, int containerHeight, Runnable callback) {
        // The callback passed here replaces the one given to the constructor.
        exposureCallback = callback;
        exposureTime = System.currentTimeMillis();
        if (reportParams != null) {
            Map<String, String> params = reportParams.build();
            params.put("ad_width", String.valueOf(containerWidth));
            params.put("ad_height", String.valueOf(containerHeight));
            AdReporter.reportEvent(params, 8, 0, 0, 0, context);
        }
        if (exposureCallback != null) {
            exposureCallback.run();
        }
    }

    public long toClickTime(long now) {
        // Zero until startExposure has run. Exposure at 1000 ms and now at 1450 ms gives 450.
        return exposureTime == 0 ? 0 : now - exposureTime;
    }

    public boolean isValidClick(int downX, int downY, int upX, int upY) {
        // Bounds apply only when both sizes are positive, and the edges count as inside. With
        // 300x200, a press at (10,10) released at (301,5) is rejected.
        if (width > 0 && height > 0 && (outside(downX, downY) || outside(upX, upY))) {
            return false;
        }
        // A value of -1 means no valid click yet, so the first click skips the interval. With an
        // interval of 1000 and last 500, a clickTime of 1200 is too soon (700). A clickTime of
        // 1600 passes and becomes the new last. Rejected clicks leave lastValidClick unchanged.
        if (lastValidClick >= 0 && clickTime - lastValidClick < clickIntervalMillis) {
            return false;
        }
        lastValidClick = clickTime;
        return true;
    }

    private boolean outside(int x, int y) {
        return x < 0 || y < 0 || x > width || y > height;
    }
}
