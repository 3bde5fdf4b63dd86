/*
 * Drives one self-rendered feed ad from view registration through exposure, click and teardown.
 * registerViews checks the host activity, the ad data and the validity window, then builds a
 * SelfRenderView. checkExposure then overlays an InteractionView once layout is done. Meanwhile
 * scheduleVisibilityCheck polls every 500 ms until the ad view is visible and hands off to
 * doExposure, which calls startExposure. Clicks, shakes and skips arrive through onClick,
 * handleShake and handleSkipClick; each sets isClicked and dismisses the overlay, and the first
 * two also force exposure if needed. The flags isDestroyed, isShowing, isExposing and isClicked
 * gate each step, and activity lifecycle events pause, resume or destroy everything.
 */
package com.zenvero.advista.mob.ad.self;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenvero.advista.entity.AdsTemplate;
import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.entity.ErrorMessages;
import com.zenvero.advista.log.AdLog;
import com.zenvero.advista.log.AdReporter;
import com.zenvero.advista.log.LogParams;
import com.zenvero.advista.mob.ad.AdTracker;
import com.zenvero.advista.mob.view.InteractionView;
import com.zenvero.advista.sdk.AdLoadParams;

import java.util.ArrayList;

import adcore.AdData;
import adcore.AdShowRegistry;
import adcore.ReportParams;
import adcore.TouchReporter;

import adrender.InteractionViewCallback;
import adrender.SelfRenderClickListener;
import adrender.SelfRenderLifecycleCallbacks;
import adrender.SelfRenderView;

import adcallback.SelfRenderViewListener;

import adconfig.SdkConfig;

import adutil.SafeHandler;
import adutil.ViewLayoutHelper;
import adutil.ViewVisibility;

public class SelfRenderAd implements SelfRenderViewListener, LifecycleObserver {

    public Activity activity;
    public final AdLoadParams loadParams;
    public AdTracker adTracker;
    public NativeAdEventListener listener;
    public View firstClickView;
    public NativeAdListener adListener;
    public SelfRenderView renderView;
    public InteractionView interactionView;
    public AdData adData;
    public NMPlayerView videoView;
    /**
     * isShowing makes registerViews refuse a second registration until destroy clears it.
     */
    public boolean isShowing = false;
    public boolean isDestroyed = false;
    /**
     * isExposing is set once exposure starts or the container is found too small; from then on the
     * polling and exposure methods return early.
     */
    public boolean isExposing = false;
    /**
     * Set in onActivityPause only when the video was playing, so onActivityResume restarts
     * playback only in that case.
     */
    public boolean resumeVideoOnResume = false;
    public long loadTimeMillis; // 有效期起始时间
    public long validityMillis; // 有效时长（毫秒）
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Holds AUTO_CLICK when something sets it before a click; otherwise onClick and handleShake
     * report their own scene, and both reset it to USER_CLICK afterwards.
     */
    public LogParams.ClickScene clickScene = LogParams.ClickScene.USER_CLICK;
    /**
     * Once true, checkExposure no longer shows the overlay and showInteractionView returns early.
     */
    public boolean isClicked = false;
    public ReportParams reportParams;
    /**
     * One Runnable instance is kept so the same object can be scheduled and passed to the handler
     * for cancellation.
     */
    public final Runnable exposureCheck = this::doExposure;
    public SafeHandler handler;
    public final String requestId;
    public TouchReporter touchReporter;
    /**
     * Touch coordinates that onClick and handleShake pass to the tracker's validity check and to
     * the touch reporter.
     */
    public int downX, downY, upX, upY;

    /**
     * Lets each notify method wrap its one listener call in a single try/catch.
     */
    @FunctionalInterface
    public interface ListenerAction {
        void invoke(NativeAdEventListener listener);
    }

    /**
     * The space scene is always feeds here, so spos_type is reported as the feeds ordinal. The
     * handler must exist before registerLifecycle is posted through it.
     */
    public SelfRenderAd(Activity activity, String requestId, AdLoadParams loadParams, NativeAdListener adListener) {
        this.activity = activity;
        this.requestId = requestId;
        this.loadParams = loadParams;
        final String sposId = loadParams.sposId;
        BidRequestEntity.SpaceScene spaceScene = BidRequestEntity.SpaceScene.feeds;
        this.adListener = adListener;

        // 1. 创建处理器：集中管理定时任务调度
        handler = new SafeHandler(activity);

        // 2. 报告参数：定义广告核心属性与统计维度
        reportParams = new ReportParams(activity);
        reportParams.put("spos_id", sposId);
        reportParams.put("spos_type", spaceScene.ordinal() + "");
        reportParams.put("c_request_id", requestId);

        // 3. 广告追踪器：处理广告曝光、点击事件追踪
        adTracker = new AdTracker(
                activity,
                requestId,
                sposId,
                spaceScene,
                loadParams.width,
                loadParams.height,
                reportParams,
                5000,
                null
        );
        // Registration of the lifecycle observer goes through the handler instead of running
        // inline in the constructor.
        if (handler != null) {
            handler.execute(this::registerLifecycle);
        }
    }

    /**
     * A null message is sent as an empty string; exceptions thrown by the listener are logged and
     * not propagated.
     */
    public static void notifyError(int errorCode, String errorMsg, NativeAdEventListener listener) {
        ListenerAction action = l -> l.onAdExposureFailed(
                errorCode,
                errorMsg == null ? "" : errorMsg
        );
        if (listener == null) {
            return;
        }
        try {
            action.invoke(listener);
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Gives up when the ad is destroyed or clicked, or when no render view or ad data is present.
     * It also gives up if clickView has no size yet, since the overlay is sized from it.
     */
    public final void showInteractionView(View clickView, View adView, boolean isClicksExposure) {
        if (isDestroyed || isClicked || renderView == null || adData == null) {
            return;
        }
        final int width = clickView.getWidth();
        final int height = clickView.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        InteractionView view = null;
        try {
            // isShowTen is true unless the material type is 1.
            boolean isShowTen = adData == null || adView == null
                    || adData.getMaterialType() != 1;
            // The overlay animates only for a shake-type ad whose load parameters also enable the
            // shake button.
            boolean isPlayAnim = adData != null
                    && adData.getShakeType() == AdsTemplate.ShakeType.SHAKE.getValue()
                    && loadParams != null && loadParams.isShakeButton;
            // adView的宽高
            int adViewWidth = adView.getWidth();
            int adViewHeight = adView.getHeight();
            // clickView的宽高
            int clickViewWidth = clickView.getWidth();
            int clickViewHeight = clickView.getHeight();
            // 直接读取相对父容器的位置
            int offsetX = clickView.getLeft();
            int offsetY = clickView.getTop();
            InteractionViewCallback viewListener = new InteractionViewCallback(this, isClicksExposure);
            view = new InteractionView(adView, adData, isShowTen, isPlayAnim, adViewWidth, adViewHeight, clickViewWidth, clickViewHeight, offsetX, offsetY, viewListener);
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
        // If construction threw, view is still null, so interactionView is cleared and nothing is
        // shown.
        interactionView = view;
        if (interactionView != null) {
            interactionView.show(isClicksExposure);
        }
    }

    /**
     * The checks run in order: not destroyed, not already showing, a live activity, ad data and a
     * tracker, then non-empty views. The eventListener is kept only after these pass. An invalid
     * activity reports error 70009 directly to eventListener; the other early exits only log.
     */
    public final void registerViews(
            Activity activity,
            View viewDrawAdView,
            ArrayList<View> interactionViews,
            int maxWidth, int maxHeight,
            NativeAdEventListener eventListener) {
        try {
            if (isDestroyed) {
                AdLog.error(
                        "ADVISTA",
                        "registerSelfRenderViews error,ad has destroyed"
                );
                return;
            }
            if (isShowing) {
                AdLog.error(
                        "ADVISTA",
                        "registerSelfRenderViews error,ad is showing"
                );
                return;
            }
            // 1. 展示宿主 Activity 校验（约束组件生命周期）
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                AdLog.error(
                        "ADVISTA",
                        "registerSelfRenderViews error: activity invalid"
                );
                if (eventListener != null) {
                    notifyError(
                            70009,
                            (String) ErrorMessages.MESSAGES.get(70009),
                            eventListener
                    );
                }
                return;
            }
            // 2. 广告数据有效性校验：依赖追踪器与广告数据核心模块
            boolean hasAdData = adData != null;
            boolean hasAdTracker = adTracker != null;
            if (!hasAdData || !hasAdTracker) {
                AdLog.error(
                        "ADVISTA",
                        "registerSelfRenderViews error: ad data unavailable"
                );
                return;
            }
            // 3. 入参完整性校验：确保展示容器与点击事件组件非空
            if (viewDrawAdView == null || interactionViews == null || interactionViews.isEmpty()) {
                AdLog.info("ADVISTA", "feedsAdView registerSelfRenderViews error");
                return;
            }
            // The listener is stored before the expiry check so the expiry error can reach it.
            listener = eventListener;
            // 4. 广告有效期校验
            if (System.currentTimeMillis() - loadTimeMillis > validityMillis) {
                if (this.listener != null) {
                    notifyError(
                            70002,
                            (String) ErrorMessages.MESSAGES.get(70002),
                            this.listener
                    );
                }
                return;
            }
            // The ad is marked showing and registered before the render view exists.
            isShowing = true;
            AdShowRegistry.INSTANCE.register(this);
            firstClickView = interactionViews.get(0);
            if (null == firstClickView) {
                AdLog.error(
                        "ADVISTA",
                        "registerSelfRenderViews error: first click view is null"
                );
                return;
            }
            // 5. 创建渲染视图：适配广告展示容器尺寸
            renderView = new SelfRenderView(
                    viewDrawAdView,
                    interactionViews,
                    adData,
                    maxWidth,
                    maxHeight,
                    loadParams,
                    this
            );
            // 6. 显示交互视图
            checkExposure(firstClickView, false);
            // 7. 启动可见性轮询定时器
            scheduleVisibilityCheck();
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * If the ad is already clicked, a call with isClicksExposure set is handled as a skip.
     * Otherwise an existing overlay is shown again; if there is none, creation waits until adView
     * has been laid out so the widths read in showInteractionView are non-zero.
     */
    public final void checkExposure(View firstClickView, boolean isClicksExposure) {
        try {
            if (isDestroyed) {
                return;
            }
            if (isClicked) {
                if (isClicksExposure) {
                    handleSkipClick();
                }
                return;
            }
            SelfRenderView currentRenderView = renderView;
            if (null == currentRenderView || adData == null || firstClickView == null) {
                return;
            }
            if (interactionView != null) {
                interactionView.show(isClicksExposure);
                return;
            }
            View adView = currentRenderView.adView;
            if (adView != null) {
                ViewLayoutHelper.runAfterLayout(adView, "SelfRenderAd", () -> showInteractionView(firstClickView, adView, isClicksExposure));
            }
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Marks the ad as exposing so polling and exposure stop for good. It then reports error 70004
     * to the listener and to the exposure error report.
     */
    public final void notifyContainerSmall() {
        try {
            if (isDestroyed) {
                return;
            }
            AdLog.info("ADVISTA", "ad onContainerSmall can not exposure");
            isExposing = true;
            cancelPendingChecks();
            if (listener != null) {
                notifyError(
                        70004,
                        (String) ErrorMessages.MESSAGES.get(70004),
                        listener
                );
            }
            if (reportParams != null) {
                AdReporter.reportExposureError(activity, reportParams.build(), 70004);
            }
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Polls every 500 ms while the ad view is not visible. Once it is visible, doExposure is
     * scheduled after SdkConfig.exposureDelayMillis so the view must stay visible for that delay.
     * It stops when destroyed, when exposure has begun, or when the render view, handler or ad
     * view is missing.
     */
    public final void scheduleVisibilityCheck() {
        if (isDestroyed || isExposing) {
            return;
        }
        SelfRenderView currentRenderView = renderView;
        if (null == currentRenderView) {
            return;
        }
        SafeHandler currentHandler = handler;
        if (null == currentHandler) {
            return;
        }
        try {
            View adView = currentRenderView.adView;
            if (adView != null) {
                if (ViewVisibility.isVisible(adView)) {
                    currentHandler.schedule(exposureCheck, SdkConfig.exposureDelayMillis);
                } else {
                    currentHandler.schedule(this::scheduleVisibilityCheck, 500L);
                }
            }
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * isExposing is set before the tracker is called, so any reentry from doExposure, onClick or
     * handleShake returns early.
     */
    public final void startExposure() {
        if (isDestroyed || isExposing || adTracker == null) {
            return;
        }
        SelfRenderView currentRenderView = renderView;
        if (null == currentRenderView) {
            return;
        }
        try {
            View adContainer = currentRenderView.adView;
            if (adContainer == null) {
                return;
            }
            isExposing = true;
            cancelPendingChecks();
            adTracker.startExposure(adContainer.getWidth(), adContainer.getHeight(), () -> {
                // The tracker may call back after destroy, so the flag is checked again before
                // notifying the listener.
                if (isDestroyed) {
                    return;
                }
                try {
                    notifyAdExposed();
                    AdLog.info("ADVISTA", "ad exposure success");
                } catch (Throwable t) {
                    AdReporter.logException("SelfRenderAd", t);
                }
            });
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Runs after the exposure delay and checks visibility a second time. If the view was hidden in
     * the meantime, control returns to 500 ms polling instead of exposing.
     */
    public final void doExposure() {
        try {
            if (isDestroyed || isExposing) {
                return;
            }
            SelfRenderView currentRenderView = renderView;
            if (null == currentRenderView) {
                return;
            }
            View adView = currentRenderView.adView;
            if (adView != null && ViewVisibility.isVisible(adView)) {
                AdLog.info("ADVISTA", "feedsAdView doExposure");
                startExposure();
            } else {
                if (handler != null && !isDestroyed) {
                    handler.schedule(this::scheduleVisibilityCheck, 500L);
                }
            }
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Asks the handler to drop both the polling task and the delayed exposure check.
     */
    public final void cancelPendingChecks() {
        try {
            if (handler != null) {
                handler.cancel(this::scheduleVisibilityCheck);
                handler.cancel(exposureCheck);
            }
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Records the start time in the report parameters and hands click handling to a
     * SelfRenderClickListener for this ad.
     */
    public final void startTracking() {
        if (isDestroyed || adTracker == null) {
            return;
        }
        reportParams.startTime = System.currentTimeMillis();
        adTracker.setClickListener(new SelfRenderClickListener(this));
    }

    /**
     * A LifecycleOwner activity gets this object as an observer, so the annotated pause, resume
     * and destroy methods fire. Other activities fall back to application-wide activity callbacks.
     * Any earlier callbacks are removed first so only one set stays registered.
     */
    public final void registerLifecycle() {
        if (isDestroyed || activity == null) {
            return;
        }
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
            lifecycleOwner.getLifecycle().addObserver(this);
            return;
        }
        unregisterActivityCallbacks(activity);
        Application app = activity.getApplication();
        if (app != null) {
            lifecycleCallbacks = new SelfRenderLifecycleCallbacks(this);
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public final void unregisterActivityCallbacks(Activity currentActivity) {
        if (lifecycleCallbacks == null || currentActivity == null) {
            return;
        }
        Application app = currentActivity.getApplication();
        if (app == null) {
            return;
        }
        try {
            app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Throwable ignored) {
            // 注销失败时忽略
        } finally {
            // The field is cleared even when unregistering fails, so a later call does not try
            // again.
            lifecycleCallbacks = null;
        }
    }

    public final void dismissInteractionView() {
        if (interactionView != null) {
            try {
                interactionView.dismiss();
            } catch (Throwable t) {
                AdReporter.logException("SelfRenderAd", t);
            } finally {
                // Cleared in finally so a failing dismiss still leaves no overlay for later show,
                // pause or resume calls.
                interactionView = null;
            }
        }
    }

    /**
     * Safe to call more than once. isDestroyed is set first, so callbacks still queued or in
     * progress return early during and after teardown. The tracker and touch reporter have their
     * references cleared before this object drops them.
     */
    public final void destroy() {
        if (isDestroyed) {
            return;
        }
        try {
            isDestroyed = true;
            isShowing = false;
            AdShowRegistry.INSTANCE.unregister(this);
            dismissInteractionView();
            cancelPendingChecks();
            if (handler != null) {
                // Passing null removes every callback and message queued on the handler, not only
                // the two cancelled above.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (renderView != null) {
                renderView.destroy();
                renderView = null;
            }
            if (videoView != null) {
                videoView.destroy();
                videoView = null;
            }
            if (touchReporter != null) {
                touchReporter.context = null;
                touchReporter.adData = null;
                touchReporter.reportParams = null;
                touchReporter.listener = null;
                touchReporter = null;
            }
            if (adTracker != null) {
                adTracker.exposureCallback = null;
                adTracker.clickListener = null;
                adTracker.reportParams = null;
                adTracker.context = null;
                adTracker = null;
            }
            if (activity != null) {
                if (activity instanceof LifecycleOwner) {
                    try {
                        LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    } catch (Throwable ignored) {
                    }
                }
                unregisterActivityCallbacks(activity);
            }
            // 释放引用
            resumeVideoOnResume = false;
            clickScene = LogParams.ClickScene.USER_CLICK;
            isClicked = false;
            firstClickView = null;
            activity = null;
            adListener = null;
            listener = null;
            adData = null;
            reportParams = null;
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * A click also forces exposure if it has not started. The event report is always sent when
     * report parameters exist. With a tracker, the click report and the onAdClicked callback
     * happen only when isValidClick accepts the touch coordinates; without a tracker they happen
     * unconditionally.
     */
    @Override
    public final void onClick() {
        try {
            if (isDestroyed) {
                return;
            }
            isClicked = true;
            dismissInteractionView();
            if (!isExposing) {
                startExposure();
            }
            if (reportParams != null) {
                if (clickScene != LogParams.ClickScene.AUTO_CLICK) {
                    clickScene = LogParams.ClickScene.USER_CLICK;
                }
                reportParams.put("click_scene", clickScene.value);
                AdReporter.reportEvent(reportParams.build(), 8, 1, 0, 0, activity);
            }

            if (adTracker != null) {
                adTracker.clickTime = adTracker.toClickTime(System.currentTimeMillis());
                boolean shouldReport = adTracker.isValidClick(downX, downY, upX, upY);
                if (touchReporter != null) {
                    touchReporter.reportTouch(downX, downY, upX, upY);
                }
                if (shouldReport) {
                    AdReporter.reportAction(activity, 8, 3, 0, "");
                    notifyAdClicked();
                }
            } else {
                if (touchReporter != null) {
                    touchReporter.reportTouch(downX, downY, upX, upY);
                }
                AdReporter.reportAction(activity, 8, 3, 0, "");
                notifyAdClicked();
            }
            clickScene = LogParams.ClickScene.USER_CLICK;
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Marks the render view inactive and pauses it, the overlay and the video. It remembers
     * whether the video was playing so resume does not start a video the user had stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        try {
            if (isDestroyed) {
                return;
            }
            if (renderView != null) {
                AdLog.info("ADVISTA", "SelfRenderView pauseAd");
                try {
                    renderView.isActive = false;
                    renderView.pause();
                } catch (Throwable t) {
                    AdReporter.logException("SelfRenderView", t);
                }
            }
            if (interactionView != null) {
                interactionView.pause();
            }
            if (videoView != null) {
                resumeVideoOnResume = videoView.wasPlayingBeforePause();
                videoView.pauseVideo();
            } else {
                resumeVideoOnResume = false;
            }
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * resumeVideoOnResume is always cleared, so a second resume without a pause does not restart
     * the video.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        try {
            if (isDestroyed) {
                return;
            }
            if (renderView != null) {
                renderView.resume();
            }
            if (interactionView != null) {
                interactionView.resume();
            }
            if (videoView != null && resumeVideoOnResume) {
                videoView.resumeVideo();
            }
            resumeVideoOnResume = false;
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        try {
            destroy();
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    @Override
    public final void onDetach() {
    }

    /**
     * Works like onClick, but the default scene is USER_SHAKE. isInterceptRule is true only when a
     * tracker exists and accepts the coordinates. As in onClick, with no tracker the click is
     * reported and notified anyway.
     */
    public final void handleShake() {
        try {
            if (isDestroyed) return;

            isClicked = true;

            // 摇一摇时同样隐藏 InteractionView
            dismissInteractionView();

            AdLog.info("ADVISTA", "ad onSensorChanged");

            if (!isExposing) startExposure();

            if (reportParams != null) {
                // 默认 USER_SHAKE（摇一摇）
                if (clickScene != LogParams.ClickScene.AUTO_CLICK) {
                    clickScene = LogParams.ClickScene.USER_SHAKE;
                }
                reportParams.put("click_scene", clickScene.value);
                AdReporter.reportEvent(reportParams.build(), 8, 1, 0, 0, activity);
            }

            if (adTracker != null) {
                adTracker.clickTime = adTracker.toClickTime(System.currentTimeMillis());
            }
            boolean isInterceptRule = false;
            if (adTracker != null) {
                if (adTracker.isValidClick(downX, downY, upX, upY)) {
                    isInterceptRule = true;
                }
            }
            if (touchReporter != null) {
                touchReporter.reportTouch(downX, downY, upX, upY);
            }

            if (isInterceptRule) {
                AdReporter.reportAction(activity, 8, 3, 0, "");
                notifyAdClicked();
            } else {
                if (adTracker == null) {
                    AdReporter.reportAction(activity, 8, 3, 0, "");
                    notifyAdClicked();
                }
            }
            clickScene = LogParams.ClickScene.USER_CLICK;
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Unlike a click, a skip reports the event with its fourth argument set to 1, starts no
     * exposure and sends no onAdClicked callback.
     */
    public final void handleSkipClick() {
        try {
            if (isDestroyed) return;
            isClicked = true;
            dismissInteractionView();
            AdLog.info("ADVISTA", "ad onSkipClicked");
            if (reportParams != null) AdReporter.reportEvent(reportParams.build(), 8, 1, 1, 0, activity);
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Listener exceptions are logged so a faulty host callback cannot break the click flow.
     */
    public final void notifyAdClicked() {
        if (listener == null) {
            return;
        }
        ListenerAction action = NativeAdEventListener::onAdClicked;
        try {
            action.invoke(listener);
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }

    /**
     * Called only from the tracker's exposure callback in startExposure.
     */
    public final void notifyAdExposed() {
        if (listener == null) {
            return;
        }
        ListenerAction action = NativeAdEventListener::onAdExposure;
        try {
            action.invoke(listener);
        } catch (Throwable t) {
            AdReporter.logException("SelfRenderAd", t);
        }
    }
}
