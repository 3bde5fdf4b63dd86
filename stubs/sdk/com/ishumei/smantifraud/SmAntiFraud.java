/*
 * Stand-in for Shumei's anti-fraud SDK (com.ishumei.smantifraud.SmAntiFraud), which no registry
 * serves. create() makes this install's device id locally (no network), keeps it in the app's
 * preferences so it stays the same across starts, and hands it to the registered callback as the
 * SDK's server id. Only the members the app calls.
 */
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class SmAntiFraud {

    public interface IServerSmidCallback {
        void onError(int errorCode);

        void onSuccess(String boxId);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect = new HashSet<>();

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    /** The SDK's error code for a create() without context or organization. */
    public static final int ERROR_BAD_OPTION = -1;

    private static final String PREFS = "smantifraud";
    private static final String KEY_ID = "box_id";

    private static volatile IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    /** Makes (or reads back) the device id and reports it; false when the option is unusable. */
    public static boolean create(Context context, SmOption option) {
        IServerSmidCallback callback = serverIdCallback;
        if (context == null || option == null || option.getOrganization() == null
                || option.getOrganization().isEmpty()) {
            if (callback != null) callback.onError(ERROR_BAD_OPTION);
            return false;
        }
        String id;
        synchronized (SmAntiFraud.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_ID, id).commit();
            }
        }
        if (callback != null) callback.onSuccess(id);
        return true;
    }
}
