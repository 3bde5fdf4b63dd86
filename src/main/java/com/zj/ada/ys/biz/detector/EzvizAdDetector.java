/*
 * Ad detector contract: a non-null ad view, a position setter, and start, pause, resume and clear
 * controls.
 */
package com.zj.ada.ys.biz.detector;

import android.view.View;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface EzvizAdDetector {

    @NotNull
    View getAdView();

    void setPosition(int position);

    void startDetect();

    void clear();

    void pauseDetect();

    void resumeDetect();
}
