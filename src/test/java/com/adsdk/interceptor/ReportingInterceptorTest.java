/*
 * Runs ReportingInterceptor at the head of a two-step Chain whose second step only counts calls. A
 * result that has both a selection state and a share value is reported as event 81018 and stops
 * the chain. A result missing either one passes on to the next step with no event.
 */
package com.adsdk.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;

import com.adsdk.model.AdRequest;
import com.adsdk.request.RequestContext;
import com.adsdk.response.ResponseContext;
import com.adsdk.state.EarnSelectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportingInterceptorTest {

    /**
     * An array lets the lambda change the count. JUnit makes a new instance per test, so the count
     * starts at 0 each time.
     */
    private final int[] nextCalls = new int[1];
    private final Interceptor next = chain -> nextCalls[0]++;

    private ResponseContext run(AdRequest request, EarnSelectionState state) {
        // The other constructor arguments are fixed, and the assertions do not look at them.
        ResponseContext response = new ResponseContext(state, "tag", Collections.emptyMap(),
                Collections.emptyMap(), true, 120L);
        RequestContext context = new RequestContext(request, "trace-1", SystemClock.elapsedRealtime());
        // proceed(null) starts at the first interceptor, and the response is filled in place and
        // returned.
        new Chain(Arrays.asList(new ReportingInterceptor(), next), context, response).proceed(null);
        return response;
    }

    @Test
    public void completeResultIsReportedAndFinished() {
        EarnSelectionState state = new EarnSelectionState("reward_1");
        ResponseContext response = run(new AdRequest("slot-9", "wechat"), state);

        assertSame(state, response.finishedState());
        assertEquals(81018, response.finishedEvent().id);
        assertEquals(1, response.finishedEvent().params.get("is_dex_adapter"));
        assertEquals("slot-9", response.finishedEvent().params.get("slot_id"));
        // The reporter finished the chain, so next never ran.
        assertEquals(0, nextCalls[0]);
    }

    @Test
    public void incompleteResultIsPassedOnUnreported() {
        ResponseContext noShare = run(new AdRequest("slot-9", null), new EarnSelectionState("reward_1"));
        ResponseContext noState = run(new AdRequest("slot-9", "wechat"), null);

        assertNull(noShare.finishedEvent());
        assertNull(noState.finishedEvent());
        // Each run passes through once, giving two calls in all.
        assertEquals(2, nextCalls[0]);
    }
}
