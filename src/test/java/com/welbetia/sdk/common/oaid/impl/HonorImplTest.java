/*
 * Checks that HonorImpl, asked for an OAID with no client library present, falls back to a bound
 * service. It also checks that the service's failure reaches OaidCallback on the main thread. The
 * callback writes into a one-slot array, and a polling loop reads that slot.
 */
package com.welbetia.sdk.common.oaid.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.welbetia.sdk.oaid.OaidCallback;
import com.welbetia.sdk.oaid.OaidException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HonorImplTest {

    @Test
    public void withoutHonorClientTheServiceIsAskedAndItsErrorReachesTheMainThread() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // supported() is asserted only after a value has been stored under the global oaid key.
        Settings.Global.putString(context.getContentResolver(), "oaid", "5f3c-oaid");
        // A one-element array is used because an anonymous class can only capture effectively
        // final locals. A callback arriving on any other thread writes "off main thread", which
        // fails the assertion.
        String[] result = new String[1];
        HonorImpl honor = new HonorImpl(context);
        assertTrue(honor.supported());

        honor.doGet(new OaidCallback() {
            @Override
            public void onResult(String oaid) {
                result[0] = Looper.myLooper() == Looper.getMainLooper() ? oaid : "off main thread";
            }

            @Override
            public void onError(OaidException error) {
                result[0] = Looper.myLooper() == Looper.getMainLooper() ? "error: " + error.getMessage() : "off main thread";
            }
        });
        // doGet answers asynchronously. This loop sleeps 20 ms and drains the main looper up to
        // 100 times, about 2 s at most, and stops as soon as a result lands. A result still null
        // after that fails the assertion.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A missing Honor client skips the setting and goes to the bound service, which gives no binder here.
        assertEquals("error: Honor OAID service binder is null", result[0]);
    }
}
