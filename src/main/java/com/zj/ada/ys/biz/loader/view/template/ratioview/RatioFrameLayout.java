/*
 * FrameLayout that can size itself by a width-to-height ratio. onMeasure runs the delegate on the
 * incoming specs and passes its measuredWidth and measuredHeight on to FrameLayout as specs,
 * unless there is no delegate or the ratio is flagged as ignored. Only the constructors taking
 * attributes create the delegate, so an instance made with just a context keeps the incoming specs
 * even after setRatio.
 */
package com.zj.ada.ys.biz.loader.view.template.ratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zj.ada.RatioLayoutDelegate;
import com.zj.ada.RatioLayout;

@Keep
public class RatioFrameLayout extends FrameLayout implements RatioLayout {

    private RatioLayoutDelegate mRatioLayoutDelegate;
    /**
     * Set by setRatio when either ratio is zero; while true, onMeasure bypasses the delegate.
     */
    private boolean ignoreRatio = false;

    public RatioFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRatioLayoutDelegate = RatioLayoutDelegate.create(this, attrs);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatioLayoutDelegate = RatioLayoutDelegate.createWithDefStyle(this, attrs);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRatioLayoutDelegate = RatioLayoutDelegate.create(this, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatioLayoutDelegate != null &&  !ignoreRatio ) {
            mRatioLayoutDelegate.measure(widthMeasureSpec, heightMeasureSpec);
            widthMeasureSpec = mRatioLayoutDelegate.measuredWidth;
            heightMeasureSpec = mRatioLayoutDelegate.measuredHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Lets the delegate set this view's measured size, since setMeasuredDimension is protected.
     */
    @Override
    public void setDelegateMeasuredDimension(int width, int height) {
        setMeasuredDimension(width,height);
    }


    public void setRatio(RatioDatumMode ratioDatumMode, float widthRatio, float heightRatio ) {
        // Example: ratios 16 and 9 clear the flag; 16 and 0 set it, so the parent measures with
        // the original specs.
        ignoreRatio = heightRatio == 0 || widthRatio == 0;
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate.setRatio(ratioDatumMode, widthRatio, heightRatio  );
        }
    }
}
