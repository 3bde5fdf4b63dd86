/*
 * Obtains the device OAID for the vendor platform from three sources tried in a fixed order: the
 * reflective AdvertisingIdClient SDK, the pps_oaid and pps_track_limit Settings.Global entries,
 * and a direct Binder call to an OPENIDS service in one of the listed packages. Each source is
 * turned into an AdvertisingInfo, and resolveUsableOaid reduces that to an id, a null meaning try
 * the next source, or an OaidException when tracking is limited. doGet runs the chain on a shared
 * single-thread executor and posts the result or error to the main looper through EventTracker;
 * supported() only checks that some source looks present.
 */
package com.welbetia.sdk.common.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;

import com.welbetia.sdk.handler.OaidResultHandler;
import com.welbetia.sdk.oaid.OaidCallback;
import com.welbetia.sdk.oaid.OaidException;
import com.welbetia.sdk.oaid.OaidProvider;
import com.welbetia.sdk.tracking.EventTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class HuaweiImpl implements OaidProvider {
    private static final ExecutorService OAID_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String ADVERTISING_ID_CLIENT_CLASS = "com.huawei.hms.ads.identifier.AdvertisingIdClient";
    private static final String ADVERTISING_ID_INFO_CLASS = ADVERTISING_ID_CLIENT_CLASS + "$Info";
    private static final String METHOD_GET_ADVERTISING_ID_INFO = "getAdvertisingIdInfo";
    private static final String METHOD_IS_ADVERTISING_ID_AVAILABLE = "isAdvertisingIdAvailable";
    private static final String METHOD_GET_ID = "getId";
    private static final String METHOD_IS_LIMIT_AD_TRACKING_ENABLED = "isLimitAdTrackingEnabled";
    private static final String SETTINGS_OAID = "pps_oaid";
    private static final String SETTINGS_TRACK_LIMIT = "pps_track_limit";
    private static final String ZERO_OAID = "00000000-0000-0000-0000-000000000000";
    /**
     * The action locates the service, and the descriptor is written as the interface token at the
     * start of each Binder transaction.
     */
    private static final String OPENIDS_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";
    private static final String OPENIDS_DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
    /**
     * Tried in this order by the support checks and by the binding; the first package that answers
     * wins.
     */
    private static final String[] OPENIDS_SERVICE_PACKAGES = {
            "com.huawei.hwid",
            "com.huawei.hwid.tv",
            "com.huawei.hms"
    };
    /**
     * Binder transaction codes sent to the OPENIDS service for the id and for the limit flag.
     */
    private static final int TRANSACTION_GET_OAID = 1;
    private static final int TRANSACTION_IS_LIMITED = 2;
    /**
     * Limit on how long the executor thread waits for onServiceConnected per package; because
     * failures move on to the next package, the worst case across all three packages is about 6000
     * ms.
     */
    private static final long OPENIDS_BIND_TIMEOUT_MS = 2000L;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    public HuaweiImpl(Context context) {
        this.context = context;
    }

    /**
     * Verifies the full surface used later, including the nested Info class with getId() and
     * isLimitAdTrackingEnabled(); a missing piece surfaces as ClassNotFoundException or
     * NoSuchMethodException, which callers treat as the SDK being unusable.
     */
    private void ensureRequiredMethods(Class<?> clientClass) throws ClassNotFoundException, NoSuchMethodException {
        clientClass.getMethod(METHOD_GET_ADVERTISING_ID_INFO, android.content.Context.class);
        Class<?> infoClass = Class.forName(ADVERTISING_ID_INFO_CLASS);
        infoClass.getMethod(METHOD_GET_ID);
        infoClass.getMethod(METHOD_IS_LIMIT_AD_TRACKING_ENABLED);
    }

    /**
     * Only the method is tried, with no field fallback; a null or non-Boolean result means not
     * limited.
     */
    private boolean isLimitAdTrackingEnabled(Object info) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = info.getClass().getMethod(METHOD_IS_LIMIT_AD_TRACKING_ENABLED);
        Object result = method.invoke(info);
        return result instanceof Boolean && (Boolean) result;
    }

    private Class<?> getAdvertisingIdClientClass() throws ClassNotFoundException {
        return Class.forName(ADVERTISING_ID_CLIENT_CLASS);
    }

    /**
     * Outcome depends on the failure type: a missing class gives false; a NoSuchMethodException,
     * including one for an absent isAdvertisingIdAvailable, defers to
     * hasBasicAdvertisingIdClientApi, so an SDK with the required methods but no availability
     * check still counts; any other failure, such as the availability call throwing, gives false.
     * A non-Boolean availability result counts as available.
     */
    private boolean hasAdvertisingIdClientApi() {
        try {
            Class<?> clientClass = getAdvertisingIdClientClass();
            ensureRequiredMethods(clientClass);
            Method method = clientClass.getMethod(METHOD_IS_ADVERTISING_ID_AVAILABLE, android.content.Context.class);
            Object result = method.invoke(null, context);
            return !(result instanceof Boolean) || (Boolean) result;
        } catch (ClassNotFoundException ignored) {
            return false;
        } catch (NoSuchMethodException ignored) {
            return hasBasicAdvertisingIdClientApi();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Repeats the required-method check without isAdvertisingIdAvailable; true only when every
     * method the fetch path calls is present.
     */
    private boolean hasBasicAdvertisingIdClientApi() {
        try {
            Class<?> clientClass = getAdvertisingIdClientClass();
            ensureRequiredMethods(clientClass);
            clientClass.getMethod(METHOD_GET_ADVERTISING_ID_INFO, android.content.Context.class);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * getPackageInfo throws when a package is not installed, and the catch absorbs that so the
     * loop moves to the next name; one installed package is enough.
     */
    private boolean hasOpenIdsServicePackage() {
        for (String packageName : OPENIDS_SERVICE_PACKAGES) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    return true;
                }
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    /**
     * True as soon as any listed package has a service matching OPENIDS_ACTION; an error for one
     * package skips only that package.
     */
    private boolean canResolveOpenIdsService() {
        for (String packageName : OPENIDS_SERVICE_PACKAGES) {
            try {
                Intent intent = new Intent(OPENIDS_ACTION);
                intent.setPackage(packageName);
                if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
                    return true;
                }
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    private Object getAdvertisingIdInfoReflectively(android.content.Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> clientClass = getAdvertisingIdClientClass();
        ensureRequiredMethods(clientClass);
        Method method = clientClass.getMethod(METHOD_GET_ADVERTISING_ID_INFO, android.content.Context.class);
        return method.invoke(null, context);
    }

    private String getAdvertisingId(Object info) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = info.getClass().getMethod(METHOD_GET_ID);
        Object result = method.invoke(info);
        return result instanceof String ? (String) result : null;
    }

    /**
     * Returns null when the SDK returns no info; otherwise it packs the raw id and limit flag
     * without judging them and leaves that decision to resolveUsableOaid.
     */
    private AdvertisingInfo getAdvertisingInfoFromOfficialApi() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object info = getAdvertisingIdInfoReflectively(context);
        if (info == null) {
            return null;
        }
        return new AdvertisingInfo(getAdvertisingId(info), isLimitAdTrackingEnabled(info), "official_api");
    }

    /**
     * On the SDK path, a missing class or method or denied access is ignored so the next source is
     * tried. An opt-out is rethrown instead, whether the SDK threw it (unwrapped from
     * InvocationTargetException) or resolveUsableOaid threw it, which lands in the Throwable catch
     * because OaidException is unchecked; both are recognised only by message text. The settings
     * and service calls are not wrapped, so an opt-out there propagates directly to
     * runOnSubThread.
     */
    private String getOaidWithFallback() {
        try {
            AdvertisingInfo advertisingInfo = getAdvertisingInfoFromOfficialApi();
            String oaid = resolveUsableOaid(advertisingInfo);
            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException e) {
            Throwable target = e.getTargetException();
            if (isUserLimitedException(target)) {
                throw toOAIDException(target);
            }
        } catch (IllegalAccessException ignored) {
        } catch (Throwable e) {
            if (isUserLimitedException(e)) {
                throw toOAIDException(e);
            }
        }

        String oaid = resolveUsableOaid(getSettingsAdvertisingInfo());
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        return resolveUsableOaid(getOpenIdsServiceAdvertisingInfo());
    }

    /**
     * Returns the first non-null info even if its oaid is empty; a bind timeout, null binder or
     * failed transaction for one package is swallowed and the next package is tried.
     */
    private AdvertisingInfo getOpenIdsServiceAdvertisingInfo() {
        for (String packageName : OPENIDS_SERVICE_PACKAGES) {
            try {
                AdvertisingInfo info = getOpenIdsServiceAdvertisingInfo(packageName);
                if (info != null) {
                    return info;
                }
            } catch (Throwable e) {
                e.toString();
            }
        }
        return null;
    }

    /**
     * Blocks the calling thread until the service connects or the timeout passes.
     * ServiceConnection callbacks arrive on the main thread, so this must run off it, as it does
     * from OAID_EXECUTOR; waiting on the main thread would never see the connection. Returns null
     * if bindService refuses, and throws OaidException on timeout or a null binder.
     */
    private AdvertisingInfo getOpenIdsServiceAdvertisingInfo(String packageName) throws InterruptedException {
        // One-element arrays let the anonymous connection hand values back to this method; the
        // latch's countDown and await make those writes visible to the waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        final IBinder[] binderHolder = new IBinder[1];
        final ComponentName[] componentHolder = new ComponentName[1];
        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                componentHolder[0] = name;
                binderHolder[0] = service;
                latch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Objects.toString(name);
            }
        };

        Intent intent = new Intent(OPENIDS_ACTION);
        intent.setPackage(packageName);
        // Binds through the application context and falls back to the given context when
        // getApplicationContext() returns null.
        android.content.Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        boolean bound = false;
        try {
            bound = appContext.bindService(intent, connection, android.content.Context.BIND_AUTO_CREATE);
            if (!bound) {
                return null;
            }
            if (!latch.await(OPENIDS_BIND_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                throw new OaidException("Huawei OPENIDS_SERVICE bind timeout: " + packageName);
            }
            IBinder binder = binderHolder[0];
            if (binder == null) {
                throw new OaidException("Huawei OPENIDS_SERVICE binder is null: " + packageName);
            }

            String oaid = transactString(binder, TRANSACTION_GET_OAID);
            // A failed limit query is tolerated and leaves the flag false, so an id read
            // successfully is returned as not limited.
            boolean limitTrackingEnabled = false;
            try {
                limitTrackingEnabled = transactBoolean(binder, TRANSACTION_IS_LIMITED);
            } catch (Throwable e) {
                e.toString();
            }
            ComponentName componentName = componentHolder[0];
            String source = componentName == null ? packageName : componentName.flattenToShortString();
            return new AdvertisingInfo(oaid, limitTrackingEnabled, source);
        } finally {
            // Unbinds only after a successful bindService, and does so on every exit, including
            // the timeout and exception paths.
            if (bound) {
                try {
                    appContext.unbindService(connection);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Makes a synchronous call (flags 0) with the interface token as the only argument. A false
     * transact result, or a remote exception rethrown by readException, becomes OaidException,
     * while an existing OaidException passes through unwrapped. Both parcels are recycled on every
     * path.
     */
    private String transactString(IBinder binder, int code) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(OPENIDS_DESCRIPTOR);
            if (!binder.transact(code, data, reply, 0)) {
                throw new OaidException("Huawei OPENIDS_SERVICE transact failed: " + code);
            }
            reply.readException();
            return reply.readString();
        } catch (Throwable e) {
            if (e instanceof OaidException) {
                throw (OaidException) e;
            }
            throw new OaidException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Same protocol as transactString, but reads the reply as an int, where any non-zero value
     * means true.
     */
    private boolean transactBoolean(IBinder binder, int code) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(OPENIDS_DESCRIPTOR);
            if (!binder.transact(code, data, reply, 0)) {
                throw new OaidException("Huawei OPENIDS_SERVICE transact failed: " + code);
            }
            reply.readException();
            return reply.readInt() != 0;
        } catch (Throwable e) {
            if (e instanceof OaidException) {
                throw (OaidException) e;
            }
            throw new OaidException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * An empty pps_oaid means the source is absent, and the limit key is not read. Otherwise the
     * limit key is parsed too, so pps_oaid set together with pps_track_limit "1" yields an info
     * that resolveUsableOaid rejects as an opt-out.
     */
    private AdvertisingInfo getSettingsAdvertisingInfo() {
        if (context == null) {
            return null;
        }

        try {
            String oaid = Settings.Global.getString(context.getContentResolver(), SETTINGS_OAID);
            if (TextUtils.isEmpty(oaid)) {
                return null;
            }

            String trackLimit = Settings.Global.getString(context.getContentResolver(), SETTINGS_TRACK_LIMIT);
            return new AdvertisingInfo(oaid, isLimitAdTrackingValue(trackLimit), "settings_global");
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Trims, then accepts only "1" or "true" in any case: " TRUE " means limited, while "0", "yes"
     * or a missing value do not.
     */
    private boolean isLimitAdTrackingValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String normalized = value.trim();
        return "1".equals(normalized) || "true".equalsIgnoreCase(normalized);
    }

    private boolean isZeroOaid(String oaid) {
        return ZERO_OAID.equalsIgnoreCase(oaid);
    }

    /**
     * Matches on a substring of the message, so the text thrown in resolveUsableOaid and any text
     * from the SDK must keep containing this exact phrase for opt-outs to propagate instead of
     * falling back.
     */
    private boolean isUserLimitedException(Throwable throwable) {
        return throwable != null
                && throwable.getMessage() != null
                && throwable.getMessage().contains("User has disabled advertising identifier");
    }

    /**
     * Null info gives null, so another source is tried. A limit flag, or an id equal to ZERO_OAID,
     * throws even if an id is present. An empty id gives null. The limit check comes first, so a
     * limited info with a null id still throws.
     */
    private String resolveUsableOaid(AdvertisingInfo advertisingInfo) {
        if (advertisingInfo == null) {
            return null;
        }
        if (advertisingInfo.limitAdTrackingEnabled || isZeroOaid(advertisingInfo.oaid)) {
            throw new OaidException("User has disabled advertising identifier");
        }
        return TextUtils.isEmpty(advertisingInfo.oaid) ? null : advertisingInfo.oaid;
    }

    /**
     * getOaidWithFallback returns either a non-empty id or null, so the empty branch reports a
     * generic failure; any other Throwable is normalised through toOAIDException.
     */
    private void runOnSubThread(OaidCallback getter) {
        try {
            String oaid = getOaidWithFallback();
            if (!TextUtils.isEmpty(oaid)) {
                postOnMainThread(getter, oaid);
            } else {
                postOnMainThread(getter, new OaidException("OAID acquire failed"));
            }
        } catch (OaidException e) {
            postOnMainThread(getter, e);
        } catch (Throwable e) {
            postOnMainThread(getter, toOAIDException(e));
        }
    }

    /**
     * A failing Handler.post is swallowed rather than thrown back to the executor thread; the
     * callback runs on the main thread inside EventTracker.track tagged oaid_huawei_complete, and
     * the error overload below uses oaid_huawei_error.
     */
    private void postOnMainThread(OaidCallback getter, String oaId) {
        try {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventTracker.track("oaid_huawei_complete", () -> ((OaidResultHandler) getter).onResult(oaId));
                }
            });
        } catch (Throwable ignored) {
        }
    }

    private void postOnMainThread(OaidCallback getter, OaidException exp) {
        try {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventTracker.track("oaid_huawei_error", () -> ((OaidResultHandler) getter).onError(exp));
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns an existing OaidException unchanged, so its original message reaches the callback.
     */
    private OaidException toOAIDException(Throwable throwable) {
        if (throwable instanceof OaidException) {
            return (OaidException) throwable;
        }
        return new OaidException(throwable);
    }

    /**
     * A null getter returns silently, and a null context is reported as an error. The try around
     * execute covers a rejected submission, and the inner catch covers anything escaping
     * runOnSubThread, so these failures also reach onError.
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
        try {
            OAID_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnSubThread(getter);
                    } catch (Throwable e) {
                        postOnMainThread(getter, toOAIDException(e));
                    }
                }
            });
        } catch (Throwable e) {
            postOnMainThread(getter, toOAIDException(e));
        }
    }

    /**
     * Checks go from SDK presence to a non-empty pps_oaid (counted as supported even when tracking
     * is limited), then an installed package, then a resolvable service; no binding happens here.
     */
    @Override
    public boolean supported() {
        if (context == null) {
            return false;
        }

        if (hasAdvertisingIdClientApi()) {
            return true;
        }

        if (getSettingsAdvertisingInfo() != null) {
            return true;
        }

        if (hasOpenIdsServicePackage()) {
            return true;
        }

        return canResolveOpenIdsService();
    }

    /**
     * Holds one source's answer in final fields; oaid may be null or empty, and source records
     * where it came from: official_api, settings_global, or the service component or package name.
     */
    public static final class AdvertisingInfo {
        public final String oaid;
        public final boolean limitAdTrackingEnabled;
        public final String source;

        public AdvertisingInfo(String oaid, boolean limitAdTrackingEnabled, String source) {
            this.oaid = oaid;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
            this.source = source;
        }
    }
}
