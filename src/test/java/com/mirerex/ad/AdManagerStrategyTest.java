/*
 * Exercises the full-screen, half-screen and feed ad managers against one shared ad configuration,
 * checking which source wins and which events are logged. setUp clears the three singletons and
 * loads a config with three slots: a bidding slot, a feed slot with a self-render bidder, and an
 * ordered slot. It also gives each source a fill price. Tests drive loads and shows through the
 * managers and run the main looper with idle so queued callbacks fire. They collect listener
 * callbacks in heard and read AdEventReporter events back from the log as JSON.
 */
package com.mirerex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.feed.FeedAdManager;
import com.mirerex.ad.fullscreen.FullAdManager;
import com.mirerex.ad.halfscreen.HalfAdManager;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adgain.AdGainAdManager;
import maimai.MaiMaiAdManager;
import report.AdEventReporter;
import vista.VistaAdManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerStrategyTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // getInstance builds a fresh manager once these are null, so no state carries over from an
        // earlier test.
        FullAdManager.sInstance = null;
        HalfAdManager.instance = null;
        FeedAdManager.instance = null;
        // The tests show the two strategies. Strategy '1' auctions across all bindings, and
        // strategy '0' loads bindings in listed order. The feed slot also lists vista under
        // selfRenderBidObj, and it alone sets openRender to '1'.
        SdkInitManager.init(new Gson().fromJson("{upstreamCode:{adgain:'a1',maimai:'m1',vista:'v1',yf:'y1'},slots:{"
                + "bid:{strategy:'1',mfg:'1',openRender:'0',binding:[{type:'adgain',key:'ag'},{type:'maimai',key:'mm'},{type:'vista',key:'vs'},{type:'yf',key:'yf'}]},"
                + "feed:{strategy:'1',mfg:'1',openRender:'1',binding:[{type:'adgain',key:'ag'}],selfRenderBidObj:[{type:'vista',key:'vr'}]},"
                + "order:{strategy:'0',mfg:'1',binding:[{type:'yf',key:'yf'},{type:'adgain',key:'ag'},{type:'maimai',key:'mm'}]}}}",
                AdConfigResult.class));
        // MaiMai's 500 outbids 300, 200 and 100 in the bid slot. A price of -1 gives no fill, as
        // the failure tests use it.
        AdGainAdManager.fillPrice = 300;
        MaiMaiAdManager.fillPrice = 500;
        VistaAdManager.fillPrice = 200;
        yf.YfAdManager.fillPrice = 100;
        // yf and yfads each hold a separate YfAdManager class, and each keeps its own price.
        yfads.YfAdManager.fillPrice = 100;
    }

    @Test
    public void auctionPicksHighestPriceAndReportsTheLosers() {
        FullAdManager manager = FullAdManager.getInstance(context);
        manager.setOutFullScreenListenter(fullListener());
        AdAllConfig config = new AdAllConfig("bid", null);
        manager.initFull(context, config);
        // idle runs the queued main-looper work so load callbacks reach the listener before the
        // assertions.
        idle();

        assertEquals(List.of("loaded"), heard);
        assertEquals(Platform.MaiMai, manager.PlatformBindResult);
        assertTrue(manager.isReady());
        for (String loser : new String[]{Platform.AdGain, Platform.VISTA, Platform.Yf}) {
            // Each losing source gets a BID_LOSS event whose evalue is the winning price, 500, not
            // its own bid.
            Map<?, ?> loss = event(loser, AdEventReporter.BID_LOSS);
            assertEquals(500.0, ((Number) loss.get("evalue")).doubleValue(), 0);
        }
        // AdGain also writes its own log line, which starts with its bid of 300.
        assertTrue(ShadowLog.getLogsForTag("AdGain").stream().anyMatch(l -> l.msg.startsWith("loss 300")));

        manager.ShowFull(context, config);
        idle();
        // Showing reports shown then closed, and afterward the manager is no longer ready.
        assertEquals(List.of("loaded", "shown", "closed"), heard);
        assertFalse(manager.isReady());
    }

    @Test
    public void auctionWithNoFillFailsAndBadRequestsAreRefused() {
        // The chained assignment sets these four prices to -1, while yfads keeps 100 from setUp.
        // The bid auction then reports adNotloaded.
        AdGainAdManager.fillPrice = MaiMaiAdManager.fillPrice = VistaAdManager.fillPrice = yf.YfAdManager.fillPrice = -1;
        FullAdManager manager = FullAdManager.getInstance(context);
        manager.setOutFullScreenListenter(fullListener());
        manager.initFull(context, new AdAllConfig("bid", null));
        idle();
        assertEquals(List.of("error " + Platform.adNotloaded), heard);

        // An unknown slot and a null slot both fail with MissingParameter. After
        // SdkInitManager.init(null), even the known slot fails with notInitSDKCode. No idle runs
        // before the assertion, so these errors are reported during initFull itself.
        manager.initFull(context, new AdAllConfig("no such slot", null));
        manager.initFull(context, new AdAllConfig(null, null));
        SdkInitManager.init(null);
        manager.initFull(context, new AdAllConfig("bid", null));
        assertEquals(List.of("error " + Platform.adNotloaded, "error " + Platform.MissingParameter,
                "error " + Platform.MissingParameter, "error " + Platform.notInitSDKCode), heard);
    }

    @Test
    public void feedAuctionLetsSelfRenderSourcesBid() {
        // Vista's 400 now beats AdGain's 300. Because Vista bids through selfRenderBidObj, the
        // winner is recorded as VISTA plus Render.
        VistaAdManager.fillPrice = 400;
        FeedAdManager manager = FeedAdManager.getInstance(context);
        manager.setFeedOctopListenter(feedListener());
        AdAllConfig config = new AdAllConfig("feed", new FrameLayout(context));
        manager.initFeed(context, config);
        idle();

        assertEquals(List.of("loaded"), heard);
        assertEquals(Platform.VISTA + Platform.Render, manager.PlatformBindResult);
        // AdGain's lost feed bid is logged as BID_FAIL rather than BID_LOSS, with the winning 400
        // as its evalue.
        assertEquals(400.0, ((Number) event(Platform.AdGain, AdEventReporter.BID_FAIL).get("evalue")).doubleValue(), 0);
        assertNotNull(manager.getAdView());

        manager.ShowFeed(context, config);
        idle();
        // ShowFeed reports shown, and no closed follows in this path.
        assertEquals(List.of("loaded", "shown"), heard);
    }

    @Test
    public void orderLoadsTheFirstSourceOnly() {
        HalfAdManager manager = HalfAdManager.getInstance(context);
        manager.listener = halfListener();
        manager.initHalf(context, new AdAllConfig("order", null));
        idle();

        assertEquals(List.of("loaded"), heard);
        assertEquals(Platform.Yf, manager.PlatformBindResult);
        // event throws when the event is missing, so this line asserts that Yf logged
        // LOAD_SUCCESS.
        event(Platform.Yf, AdEventReporter.LOAD_SUCCESS);
        // The ordered slot stops at the first source that loads, so the later bindings are never
        // requested.
        assertFalse(hasEvent(Platform.AdGain, AdEventReporter.REQUEST));
        assertFalse(hasEvent(Platform.MaiMai, AdEventReporter.REQUEST));
    }

    @Test
    public void orderFallsThroughAFailedLoadToTheNextSource() {
        yfads.YfAdManager.fillPrice = -1;
        HalfAdManager manager = HalfAdManager.getInstance(context);
        manager.listener = halfListener();
        manager.initHalf(context, new AdAllConfig("order", null));
        idle();

        assertEquals(List.of("loaded"), heard);
        assertEquals(Platform.AdGain, manager.PlatformBindResult);
        // Yf's failed load hands the order to AdGain, the second binding, which loads; MaiMai,
        // third, is never requested.
        event(Platform.Yf, AdEventReporter.LOAD_FAIL);
        event(Platform.AdGain, AdEventReporter.LOAD_SUCCESS);
        assertFalse(hasEvent(Platform.MaiMai, AdEventReporter.REQUEST));

        manager.ShowHalf(context, new AdAllConfig("order", null));
        idle();
        assertEquals(List.of("loaded", "shown", "closed"), heard);
    }

    @Test
    public void eachManagerLoadsAgainInOrder() {
        FullAdManager full = FullAdManager.getInstance(context);
        full.setOutFullScreenListenter(fullListener());
        HalfAdManager half = HalfAdManager.getInstance(context);
        half.listener = halfListener();
        FeedAdManager feed = FeedAdManager.getInstance(context);
        feed.setFeedOctopListenter(feedListener());
        // Two rounds over all three managers on the ordered slot must give six loaded callbacks.
        // So each manager loads again on the same instance, once per round.
        for (int i = 0; i < 2; i++) {
            full.initFull(context, new AdAllConfig("order", null));
            half.initHalf(context, new AdAllConfig("order", null));
            feed.initFeed(context, new AdAllConfig("order", new FrameLayout(context)));
            idle();
        }
        assertEquals(Collections.nCopies(6, "loaded"), heard);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasEvent(String platform, int comportment) {
        // Every AdEventReporter log line is parsed as a JSON map and matched on upstreamType and
        // comportment. Gson parses numbers into such a map as doubles, so comportment is read
        // through Number.
        return ShadowLog.getLogsForTag(AdEventReporter.TAG).stream()
                .map(l -> new Gson().fromJson(l.msg, Map.class))
                .anyMatch(e -> platform.equals(e.get("upstreamType")) && ((Number) e.get("comportment")).intValue() == comportment);
    }

    /**
     * Like hasEvent, but returns the first matching event and throws an AssertionError naming the
     * event and platform when none exists.
     */
    private static Map<?, ?> event(String platform, int comportment) {
        return ShadowLog.getLogsForTag(AdEventReporter.TAG).stream()
                .map(l -> new Gson().fromJson(l.msg, Map.class))
                .filter(e -> platform.equals(e.get("upstreamType")) && ((Number) e.get("comportment")).intValue() == comportment)
                .findFirst().orElseThrow(() -> new AssertionError("no event " + comportment + " for " + platform));
    }

    /**
     * Each listener records its callbacks in heard, with errors written as "error" plus the code.
     * Tests can therefore compare the exact sequence across all three managers.
     */
    private OutFullScreenListenter fullListener() {
        return new OutFullScreenListenter() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdShown() { heard.add("shown"); }
            @Override public void onAdClicked() { heard.add("clicked"); }
            @Override public void onAdClosed() { heard.add("closed"); }
            @Override public void onError(int code, String msg) { heard.add("error " + code); }
        };
    }

    private OutFeedListenter feedListener() {
        return new OutFeedListenter() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdShown() { heard.add("shown"); }
            @Override public void onAdClicked() { heard.add("clicked"); }
            @Override public void onAdClosed() { heard.add("closed"); }
            @Override public void onError(int code, String msg) { heard.add("error " + code); }
        };
    }

    private OutHalfScreenListenter halfListener() {
        return new OutHalfScreenListenter() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdShown() { heard.add("shown"); }
            @Override public void onAdClicked() { heard.add("clicked"); }
            @Override public void onAdClosed() { heard.add("closed"); }
            @Override public void onError(int code, String msg) { heard.add("error " + code); }
        };
    }
}
