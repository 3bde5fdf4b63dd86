package com.zj.ada;

import android.util.AttributeSet;
import android.view.View;

import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioDatumMode;

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): turns the measure specs of a RatioLayout into exact specs that keep the set width:height
 * ratio, taking the width (DATUM_WIDTH) or the height (DATUM_HEIGHT) as given. Without a ratio the
 * specs pass through.
 */
public final class RatioLayoutDelegate {
    private RatioDatumMode datumMode = RatioDatumMode.DATUM_WIDTH;
    private float widthRatio;
    private float heightRatio;
    public int measuredWidth;
    public int measuredHeight;

    private RatioLayoutDelegate() {
    }

    public static RatioLayoutDelegate create(RatioLayout view, AttributeSet attrs) {
        return new RatioLayoutDelegate();
    }

    public static RatioLayoutDelegate create(RatioLayout view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return new RatioLayoutDelegate();
    }

    public static RatioLayoutDelegate createWithDefStyle(RatioLayout view, AttributeSet attrs) {
        return new RatioLayoutDelegate();
    }

    public void setRatio(RatioDatumMode mode, float widthRatio, float heightRatio) {
        this.datumMode = mode;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = widthMeasureSpec;
        measuredHeight = heightMeasureSpec;
        if (widthRatio <= 0 || heightRatio <= 0) {
            return;
        }
        if (datumMode == RatioDatumMode.DATUM_HEIGHT) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            measuredWidth = View.MeasureSpec.makeMeasureSpec(Math.round(height * widthRatio / heightRatio), View.MeasureSpec.EXACTLY);
            measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            measuredHeight = View.MeasureSpec.makeMeasureSpec(Math.round(width * heightRatio / widthRatio), View.MeasureSpec.EXACTLY);
        }
    }
}
