package com.zj.ada.ys.data.cache;

import android.content.SharedPreferences;

import com.zj.ada.DeviceInfoManager;

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): one value kept in the SDK's store (DeviceInfoManager's prefs) under a key. get and set take
 * an owner, unused for these process-wide values. Without a store, get gives null and set is dropped.
 */
public class EzvizAdCacheData<T> {
    private final String key;
    private final Class<T> type;

    public EzvizAdCacheData(String key, Class<T> type) {
        this.key = key;
        this.type = type;
    }

    private static SharedPreferences prefs() {
        DeviceInfoManager device = DeviceInfoManager.getInstance();
        return device == null ? null : device.getPrefs();
    }

    public T get(Object owner) {
        SharedPreferences prefs = prefs();
        if (prefs == null || !prefs.contains(key)) {
            return null;
        }
        Object value;
        if (type == Boolean.class) {
            value = prefs.getBoolean(key, false);
        } else if (type == Integer.class) {
            value = prefs.getInt(key, 0);
        } else if (type == Long.class) {
            value = prefs.getLong(key, 0L);
        } else {
            value = prefs.getString(key, null);
        }
        return type.cast(value);
    }

    public void set(Object owner, T value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
