package com.zj.ada;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): screen metrics. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
