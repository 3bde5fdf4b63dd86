/*
 * Tests how SelfRenderAd tracks exposure on views laid out in a Robolectric activity. A fresh ad
 * is expected to report exposure and then a click on a registered view. An ad past its validity
 * window is expected to report an exposure failure instead. Both tests build the ad through newAd
 * and collect listener callbacks in the shared heard list.
 */
package com.zenvero.advista.mob.ad.self;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvero.advista.sdk.AdLoadParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adcore.AdData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfRenderAdTest {
    /**
     * JUnit creates a new test class instance for each test method, so heard starts empty in each
     * test.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void visibleAdIsExposedThenClicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout adView = new FrameLayout(activity);
        View button = new View(activity);
        // The button is a 200 x 80 child of the 600 x 400 ad view, so it has real size once the
        // activity lays it out.
        adView.addView(button, new FrameLayout.LayoutParams(200, 80));
        activity.setContentView(adView, new FrameLayout.LayoutParams(600, 400));
        SelfRenderAd ad = newAd(activity, 60_000);

        // List.of is immutable, so its contents are copied into an ArrayList before registerViews
        // receives them.
        ad.registerViews(activity, adView, new ArrayList<>(List.of(button)), 600, 400, listener());
        // Two seconds of main-looper time let the posted exposure check run before heard is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("exposure"), heard);

        button.performClick();
        assertEquals(List.of("exposure", "click"), heard);
    }

    @Test
    public void expiredAdIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout adView = new FrameLayout(activity);
        activity.setContentView(adView);
        SelfRenderAd ad = newAd(activity, 0);
        // With validityMillis 0 and loadTimeMillis moved 1000 ms into the past, the ad is already
        // older than its validity when it is registered.
        ad.loadTimeMillis = System.currentTimeMillis() - 1000;

        // Here the ad view itself is the registered click view.
        ad.registerViews(activity, adView, new ArrayList<>(List.of(adView)), 600, 400, listener());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("failed 70002"), heard);
    }

    /**
     * newAd sets adData, loadTimeMillis and validityMillis directly, so each test decides how old
     * the ad is and how long it stays valid.
     */
    private SelfRenderAd newAd(Activity activity, long validity) {
        SelfRenderAd ad = new SelfRenderAd(activity, "req-1", new AdLoadParams("spos-1", 600, 400, false), null);
        ad.adData = new AdData(0, 0);
        // The load time is now. With validity 60_000, the first test's ad stays valid for a
        // minute, well past its 2 s of idling.
        ad.loadTimeMillis = System.currentTimeMillis();
        ad.validityMillis = validity;
        return ad;
    }

    /**
     * Each callback appends one fixed string, so the asserted lists show which callbacks ran and
     * in what order. An exposure failure keeps its code but drops its message.
     */
    private NativeAdEventListener listener() {
        return new NativeAdEventListener() {
            @Override public void onAdExposure() { heard.add("exposure"); }
            @Override public void onAdClicked() { heard.add("click"); }
            @Override public void onAdExposureFailed(int code, String msg) { heard.add("failed " + code); }
        };
    }
}
