/*
 * Fetches the device's OAID for the vendor platform and reports it asynchronously. doGet hands the
 * work to a shared single-thread executor, where runOnSubThread tries three sources in order: the
 * vendor AdvertisingIdClient reached by reflection, the "oaid" Settings.Global value, and finally
 * a service binding through HonorOaidUtil. Each value or OaidException is posted to the main
 * looper and passed to the callback through EventTracker.track. supported() probes the same three
 * sources in the same order and stops at the first one that looks present.
 */
package com.welbetia.sdk.common.oaid.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.welbetia.sdk.common.oaid.honor.HonorOaidUtil;
import com.welbetia.sdk.handler.OaidResultHandler;
import com.welbetia.sdk.oaid.OaidCallback;
import com.welbetia.sdk.oaid.OaidException;
import com.welbetia.sdk.oaid.OaidProvider;
import com.welbetia.sdk.tracking.EventTracker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class HonorImpl implements OaidProvider {
    /**
     * Static, so requests from every HonorImpl instance run one at a time on the same background
     * thread.
     */
    private static final ExecutorService OAID_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String ADVERTISING_ID_CLIENT_CLASS = "com.hihonor.ads.identifier.AdvertisingIdClient";
    private static final String METHOD_GET_ADVERTISING_ID_INFO = "getAdvertisingIdInfo";
    private static final String METHOD_IS_ADVERTISING_ID_AVAILABLE = "isAdvertisingIdAvailable";
    private static final String METHOD_GET_ID = "getId";
    private static final String METHOD_IS_LIMIT_AD_TRACKING_ENABLED = "isLimitAdTrackingEnabled";
    private static final String FIELD_ID = "id";
    private static final String FIELD_IS_LIMIT = "isLimit";
    private static final String SETTINGS_OAID = "oaid";
    private static final String ZERO_OAID = "00000000-0000-0000-0000-000000000000";

    /**
     * Bound to the main looper, so callbacks always run on the UI thread whichever thread produced
     * the result.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    public HonorImpl(Context context) {
        this.context = context;
    }

    /**
     * Prefers an isLimitAdTrackingEnabled() method on the info object and reads the public isLimit
     * field only when that method is absent; a null or non-Boolean value counts as not limited.
     */
    private boolean isLimitAdTrackingEnabled(Object info) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Method method = info.getClass().getMethod(METHOD_IS_LIMIT_AD_TRACKING_ENABLED);
            Object result = method.invoke(info);
            return result instanceof Boolean && (Boolean) result;
        } catch (NoSuchMethodException ignored) {
            Object fieldValue = getFieldValue(info, FIELD_IS_LIMIT);
            return fieldValue instanceof Boolean && (Boolean) fieldValue;
        }
    }

    private Class<?> getAdvertisingIdClientClass() throws ClassNotFoundException {
        return Class.forName(ADVERTISING_ID_CLIENT_CLASS);
    }

    /**
     * Requires getAdvertisingIdInfo(Context) to exist. If isAdvertisingIdAvailable(Context) is
     * also present, it is called as a static method, and only a Boolean false from it makes the
     * API unavailable; a missing method or a non-Boolean result counts as available. Any other
     * failure, including a missing class, yields false.
     */
    private boolean hasAdvertisingIdClientApi() {
        try {
            Class<?> clientClass = getAdvertisingIdClientClass();
            clientClass.getMethod(METHOD_GET_ADVERTISING_ID_INFO, Context.class);
            try {
                Method method = clientClass.getMethod(METHOD_IS_ADVERTISING_ID_AVAILABLE, Context.class);
                Object result = method.invoke(null, context);
                return !(result instanceof Boolean) || (Boolean) result;
            } catch (NoSuchMethodException ignored) {
                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }
    }

    private Object getAdvertisingIdInfoReflectively(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> clientClass = getAdvertisingIdClientClass();
        Method method = clientClass.getMethod(METHOD_GET_ADVERTISING_ID_INFO, Context.class);
        return method.invoke(null, context);
    }

    /**
     * Mirrors isLimitAdTrackingEnabled: getId() first, then the public id field as a fallback; a
     * non-String value becomes null.
     */
    private String getAdvertisingId(Object info) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Method method = info.getClass().getMethod(METHOD_GET_ID);
            Object result = method.invoke(info);
            return result instanceof String ? (String) result : null;
        } catch (NoSuchMethodException ignored) {
            Object fieldValue = getFieldValue(info, FIELD_ID);
            return fieldValue instanceof String ? (String) fieldValue : null;
        }
    }

    /**
     * getField sees only public fields, declared or inherited. A missing field is rethrown as
     * NoSuchMethodException so callers handle one exception type, which runOnSubThread then treats
     * as the cue to bind the service.
     */
    private Object getFieldValue(Object target, String fieldName) throws IllegalAccessException, NoSuchMethodException {
        try {
            Field field = target.getClass().getField(fieldName);
            return field.get(target);
        } catch (NoSuchFieldException ignored) {
            throw new NoSuchMethodException(fieldName);
        }
    }

    /**
     * Returns null when the SDK gives no info or an empty id, so the caller falls back to other
     * sources. It throws the unchecked OaidException when tracking is limited or the id equals
     * ZERO_OAID, which ends the lookup with an error instead of a fallback.
     */
    private String getOfficialOaidIfAvailable() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object info = getAdvertisingIdInfoReflectively(context);
        if (info == null) {
            return null;
        }

        if (isLimitAdTrackingEnabled(info)) {
            throw new OaidException("User has disabled advertising identifier");
        }

        String oaid = getAdvertisingId(info);
        if (TextUtils.isEmpty(oaid)) {
            return null;
        }

        if (isZeroOaid(oaid)) {
            throw new OaidException("User has disabled advertising identifier");
        }

        return oaid;
    }

    private String getSettingsOaid() {
        if (context == null) {
            return null;
        }
        try {
            String oaid = Settings.Global.getString(context.getContentResolver(), SETTINGS_OAID);
            // A blank value, or one equal to ZERO_OAID, is treated as absent here rather than as
            // an opt-out, unlike on the SDK path.
            if (!TextUtils.isEmpty(oaid) && !isZeroOaid(oaid)) {
                return oaid;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private boolean isZeroOaid(String oaid) {
        return ZERO_OAID.equalsIgnoreCase(oaid);
    }

    /**
     * Runs on OAID_EXECUTOR; a non-null result from a source is posted and stops the chain, so
     * later sources are consulted only when earlier ones return null.
     */
    private void runOnSubThread(OaidCallback getter) {
        try {
            String officialOaid = getOfficialOaidIfAvailable();
            if (officialOaid != null) {
                postOnMainThread(getter, officialOaid);
                return;
            }

            // Reached only when the SDK returned nothing usable and reported no opt-out.
            String settingsOaid = getSettingsOaid();
            if (settingsOaid != null) {
                postOnMainThread(getter, settingsOaid);
                return;
            }

            bindHonorService(getter);
        } catch (OaidException e) {
            postOnMainThread(getter, e);
        } catch (Exception ignored) {
            bindHonorService(getter);
        }
    }

    /**
     * Hands the request to HonorOaidUtil and forwards its answers to the main thread; if creating
     * the helper or binding throws synchronously, the failure is wrapped and reported as an error.
     */
    private void bindHonorService(OaidCallback getter) {
        try {
            HonorOaidUtil util = new HonorOaidUtil();
            util.setHornorOaidCallback(new HonorOaidUtil.IHornorOaidCallback() {
                @Override
                public void getOaid(String oaId) {
                    postOnMainThread(getter, oaId);
                }

                @Override
                public void onError(OaidException e) {
                    postOnMainThread(getter, e);
                }
            });
            util.bindService(context);
        } catch (Exception e) {
            postOnMainThread(getter, new OaidException(e));
        }
    }

    /**
     * The callback is cast to OaidResultHandler and invoked inside EventTracker.track tagged
     * oaid_honor_complete; the error overload below does the same with oaid_honor_error.
     */
    private void postOnMainThread(OaidCallback getter, String oaId) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                EventTracker.track("oaid_honor_complete", () -> ((OaidResultHandler) getter).onResult(oaId));
            }
        });
    }

    private void postOnMainThread(OaidCallback getter, OaidException exp) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                EventTracker.track("oaid_honor_error", () -> ((OaidResultHandler) getter).onError(exp));
            }
        });
    }

    /**
     * A null getter is dropped silently, and a null context is reported as an error through the
     * same main-thread post. Otherwise the lookup runs on the executor, and the outer Throwable
     * catch turns anything escaping runOnSubThread, including Errors, into onError.
     */
    @Override
    public void doGet(final OaidCallback getter) {
        if (getter == null) {
            return;
        }
        if (context == null) {
            postOnMainThread(getter, new OaidException("Context is null"));
            return;
        }
        OAID_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnSubThread(getter);
                } catch (Throwable e) {
                    postOnMainThread(getter, new OaidException(e));
                }
            }
        });
    }

    /**
     * Checks stop at the first hit: reflective API presence, then a usable settings value, then
     * HonorOaidUtil.isHonorServiceExist; no id is requested through getAdvertisingIdInfo here.
     */
    @Override
    public boolean supported() {
        if (context == null) {
            return false;
        }
        if (hasAdvertisingIdClientApi()) {
            return true;
        }
        if (getSettingsOaid() != null) {
            return true;
        }
        return HonorOaidUtil.isHonorServiceExist(context);
    }
}
