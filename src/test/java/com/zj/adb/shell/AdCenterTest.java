/*
 * Checks the AdCenter lifecycle around one native ad. initialize is expected to report success
 * through its callback. A NativeAdInfo wrapping a ZJFLNativeAdInfo is then shown as an
 * interstitial through AdHelper and closed, and destroy is expected to leave AdCenter
 * uninitialised. The receiver records exposure and close in events, and checks that the info it
 * gets still wraps the same raw object.
 */
package com.zj.adb.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.zj.adb.ad.bean.ZJFLNativeAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCenterTest {

    @Test
    public void initThenNativeAdShownAsInterstitialReachesTheReceiver() {
        // A one-element array lets the lambda set a value the test can read. The assertion right
        // after initialize expects the callback to have run before initialize returns.
        boolean[] initialized = new boolean[1];
        AdCenter.instance().initialize(ApplicationProvider.getApplicationContext(), "zjfl-app", ok -> initialized[0] = ok);
        assertTrue(initialized[0]);
        assertTrue(AdCenter.instance().isInitialized());

        List<String> events = new ArrayList<>();
        ZJFLNativeAdInfo raw = new ZJFLNativeAdInfo();
        NativeReceiver receiver = new NativeReceiver() {
            @Override
            public void adListReceived(List<NativeAdInfo> list) {
            }

            @Override
            public void renderFailed(NativeAdInfo info, AdError error) {
            }

            @Override
            public void adExposed(NativeAdInfo info) {
                // assertSame compares identity, so a copy of raw in place of the original would
                // fail.
                assertSame(raw, info.original());
                events.add("exposed");
            }

            @Override
            public void adClosed(NativeAdInfo info) {
                events.add("closed");
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdInfo info = new NativeAdInfo(raw);
        // Both calls are checked straight afterward without idling any looper. Exposure and close
        // must therefore be reported synchronously for events to match.
        AdHelper.showNativeAsInterstitial(activity, info, receiver);
        AdHelper.closeNativeAd(info);
        assertEquals(List.of("exposed", "closed"), events);

        // AdCenter.instance() is shared, so the test ends by destroying it and checking that it no
        // longer reports being initialised.
        AdCenter.instance().destroy();
        assertFalse(AdCenter.instance().isInitialized());
    }
}
