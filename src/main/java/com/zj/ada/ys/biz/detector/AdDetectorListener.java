/*
 * Callbacks an ad detector uses to report clicks with down and up points, view size and click
 * type, exposure, sensor readings against initial ones, and vibration gestures.
 */
package com.zj.ada.ys.biz.detector;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface AdDetectorListener {

    //广告位点击上报
    void onAdClickDetect(@NotNull int[] downPoint, @NotNull int[] upPoint, int width, int height,int clickType);

    //广告曝光上报
    void onAdExposeDetect();

    //传感器数据变化
    void onAdSensorChanged(@NotNull float[] values, @NotNull float[] initialValues, @NotNull String type);

    void onAdVibrateDetect(@NotNull int[] downPoint, @NotNull int[] upPoint);
}
