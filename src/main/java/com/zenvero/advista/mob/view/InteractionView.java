/*
 * show either reports an ad view that is too small, or adds the hint once; for shake ads
 * (isPlayAnim) it also starts listening to the accelerometer. pause and resume only turn the
 * sensor off and on. dismiss stops the sensor and removes the hint. A non-null sensorManager means
 * the listener is registered, which keeps it registered only once and lets late sensor events be
 * ignored.
 */
package com.zenvero.advista.mob.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adcore.AdData;
import adrender.InteractionViewCallback;

/**
 * The hint laid over a self-render ad's click view ("点击查看详情", or "摇一摇" for shake ads).
 * A tap on it is the ad's click; for shake ads a shake of the phone is too. An ad view too small
 * to carry the hint reports so instead.
 */
public class InteractionView {
    /** Smallest ad view, in pixels, that can be counted as seen. */
    public static final int MIN_SIZE = 10;
    /**
     * Acceleration beyond gravity, in m/s², that counts as a shake.
     */
    private static final float SHAKE_ACCELERATION = 15f;

    private final View adView;
    private final InteractionViewCallback callback;
    private final boolean isPlayAnim;
    private final int adViewWidth;
    private final int adViewHeight;
    private final int clickViewWidth;
    private final int clickViewHeight;
    private final int offsetX;
    private final int offsetY;
    private TextView hint;
    private SensorManager sensorManager;
    private final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Magnitude minus gravity: (25, 0, 5) gives about 25.5 - 9.8 = 15.7, which is a shake.
            // (20, 10, 5) gives about 22.9 - 9.8 = 13.1, which is not.
            if (sensorManager != null && Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_ACCELERATION) {
                // Unregistering first makes one shake fire onShake once; sensing stays off until
                // resume.
                pause();
                callback.onShake();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public InteractionView(View adView, AdData adData, boolean isShowTen, boolean isPlayAnim, int adViewWidth, int adViewHeight,
                           int clickViewWidth, int clickViewHeight, int offsetX, int offsetY, InteractionViewCallback callback) {
        this.adView = adView;
        this.isPlayAnim = isPlayAnim;
        this.adViewWidth = adViewWidth;
        this.adViewHeight = adViewHeight;
        this.clickViewWidth = clickViewWidth;
        this.clickViewHeight = clickViewHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.callback = callback;
    }

    public void show(boolean isClicksExposure) {
        // An ad view with either side under 10 px stops here: no hint is added and no sensor
        // starts.
        if (adViewWidth < MIN_SIZE || adViewHeight < MIN_SIZE) {
            callback.onContainerSmall();
            return;
        }
        // Built only once, and only when the ad view can hold children. Otherwise there is no tap
        // target, though shake can still start.
        if (hint == null && adView instanceof ViewGroup) {
            Context context = adView.getContext();
            hint = new TextView(context);
            hint.setText(isPlayAnim ? "摇一摇或点击查看详情" : "点击查看详情");
            hint.setOnClickListener(v -> callback.onClick());
            // The hint is clickViewWidth by clickViewHeight and is placed offsetX and offsetY from
            // the parent's top-left through its margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(clickViewWidth, clickViewHeight);
            params.leftMargin = offsetX;
            params.topMargin = offsetY;
            ((ViewGroup) adView).addView(hint, params);
        }
        if (hint != null) {
            hint.setVisibility(View.VISIBLE);
        }
        resume();
    }

    public void pause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
            sensorManager = null;
        }
    }

    public void resume() {
        // Only shake ads listen, and an existing registration is kept rather than doubled.
        if (!isPlayAnim || sensorManager != null) {
            return;
        }
        sensorManager = (SensorManager) adView.getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer the manager is dropped, so shake does not fire and a later
        // resume tries again.
        if (sensor == null) {
            sensorManager = null;
            return;
        }
        sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void dismiss() {
        pause();
        if (hint != null && hint.getParent() instanceof ViewGroup) {
            ((ViewGroup) hint.getParent()).removeView(hint);
        }
        // Dropped so that a later show builds a new hint.
        hint = null;
    }
}
