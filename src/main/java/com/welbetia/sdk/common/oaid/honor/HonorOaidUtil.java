/*
 * Each bindService call reads the OAID once. It binds the identifier service through the
 * application context and makes one binder transaction when connected. It then reports the string
 * or an OaidException to the callback and unbinds at once. The callback is read only when a result
 * is ready, so it must be set by then; with none, results are dropped. isHonorServiceExist only
 * checks that the package is installed.
 */
package com.welbetia.sdk.common.oaid.honor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import com.welbetia.sdk.oaid.OaidException;

/**
 * Binds the Honor identifier service and reads the OAID from it, in the same binder protocol as
 * HuaweiImpl's OPENIDS service: an interface token, then an exception header and the string.
 */
public class HonorOaidUtil {
    private static final String HONOR_ID_PACKAGE = "com.hihonor.id";
    private static final String OAID_SERVICE_ACTION = "com.hihonor.id.HnOaIdService";
    private static final String OAID_SERVICE_DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";
    private static final int TRANSACTION_GET_OAID = 1;

    private IHornorOaidCallback callback;

    public interface IHornorOaidCallback {
        void getOaid(String oaId);

        void onError(OaidException e);
    }

    public static boolean isHonorServiceExist(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HONOR_ID_PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setHornorOaidCallback(IHornorOaidCallback callback) {
        this.callback = callback;
    }

    public void bindService(Context context) {
        final Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Android calls this on the main thread, so readOaid and the callback run there.
                try {
                    String oaid = readOaid(service);
                    if (callback != null) {
                        callback.getOaid(oaid);
                    }
                } catch (OaidException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                } finally {
                    // Unbinding in finally makes the connection one-shot whether reading worked or
                    // failed. An unbind error is ignored because the result has already been
                    // delivered.
                    try {
                        appContext.unbindService(this);
                    } catch (Throwable ignored) {
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(OAID_SERVICE_ACTION);
        intent.setPackage(HONOR_ID_PACKAGE);
        // A false return means no connection callback will come, so the error is reported here
        // instead.
        if (!appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE) && callback != null) {
            callback.onError(new OaidException("Honor OAID service bind failed"));
        }
    }

    private String readOaid(IBinder binder) {
        if (binder == null) {
            throw new OaidException("Honor OAID service binder is null");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(OAID_SERVICE_DESCRIPTOR);
            // Flags 0 make a two-way call that waits for the reply; false generally means the
            // service did not understand the transaction code.
            if (!binder.transact(TRANSACTION_GET_OAID, data, reply, 0)) {
                throw new OaidException("Honor OAID service transact failed");
            }
            // Reads the reply's exception header and rethrows a remote exception; otherwise the
            // OAID string follows, and it may be null.
            reply.readException();
            return reply.readString();
        } catch (OaidException e) {
            throw e;
        } catch (Throwable e) {
            throw new OaidException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
