/*
 * Reports an ad action and event for a request whose context, original ad request, ad state and
 * share info are all present, then ends the response with the built event. When any of these is
 * missing, it passes control on with chain.proceed and does nothing else. On the full path it
 * never proceeds, calling response.finish instead. Each report is followed by a trace record under
 * the request's trace id.
 */
package com.adsdk.interceptor;

import android.os.SystemClock;

import com.adsdk.annotation.InterceptorInfo;
import com.adsdk.event.ReportEvent;
import com.adsdk.request.RequestContext;
import com.adsdk.share.ShareInfoHelper;
import com.adsdk.state.EarnSelectionState;
import com.adsdk.stats.AdReporter;

/**
 * 上报拦截器
 */
@InterceptorInfo(values = {0,1,688,94})
public class ReportingInterceptor implements Interceptor {

    @Override public void intercept(Chain chain) {
        RequestContext request = chain.request();
        com.adsdk.response.ResponseContext response = chain.response();
        // A null request or response leaves nothing to report, so control moves on to the next
        // step of the chain.
        if (request == null || response == null) {
            chain.proceed(this);
            return;
        }

        com.adsdk.model.AdRequest oriRequest = request.originalRequest();
        EarnSelectionState realAdResponse = response.adState();
        if (oriRequest == null || realAdResponse == null) {
            chain.proceed(this);
            return;
        }
        ShareInfoHelper.ShareInfo tiktokReportShareInfo = ShareInfoHelper.create(oriRequest, realAdResponse);
        // create may return null; that case also proceeds without reporting.
        if (tiktokReportShareInfo == null) {
            chain.proceed(this);
            return;
        }
        ReportEvent event =
                new ReportEvent(
                        81018,
                        tiktokReportShareInfo.payload);
        // The adapter flag is stored as 1 or 0 rather than as a boolean.
        event.put(
                "is_dex_adapter", response.isDexAdapter() ? 1 : 0);

        long lastShowToClickTime = response.lastShowToClickTime();
        // The last argument is the time since the request started; for example, a start of 1000 ms
        // and a current clock of 1350 ms gives 350.
        AdReporter.reportAction(
                realAdResponse,
                oriRequest,
                com.adsdk.config.AdConfigStore.getInstance().get(realAdResponse.configKey()),
                response.clickTag(),
                2,
                response.clickInfo(),
                response.extraInfo(),
                lastShowToClickTime,
                event,
                -1L,
                false,
                false,
                SystemClock.elapsedRealtime() - request.startTime());

        com.adsdk.trace.TraceLogger.record(request.traceId(),
                request.actionTraceStep(realAdResponse),
                request.startTime());

        // The same event, already carrying the adapter flag, goes to both reports.
        AdReporter.reportEvent(
                event,
                oriRequest,
                realAdResponse,
                response.clickInfo(),
                response.extraInfo(),
                response.lastShowToClickTime(),
                com.adsdk.config.AdConfigStore.getInstance().get(realAdResponse.configKey()),
                0L,
                null,
                null,
                null,
                0L);

        com.adsdk.trace.TraceLogger.record(request.traceId(),
                request.eventTraceStep(realAdResponse),
                request.startTime());

        // Finishing with the event and state takes the place of proceeding the chain.
        response.finish(event, realAdResponse);
    }
}
