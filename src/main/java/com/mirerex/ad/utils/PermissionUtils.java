/*
 * Reports whether this process, or the one calling into it, holds the vibrate permission; a null
 * context counts as not granted.
 */
package com.mirerex.ad.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    public static boolean checkVibratePermission(Context context) {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
    }
}
