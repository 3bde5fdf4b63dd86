/*
 * RelativeLayout that can size itself by a ratio: onMeasure runs the delegate on the incoming
 * specs and hands its measuredWidth and measuredHeight to RelativeLayout as specs; without a
 * delegate it measures normally.
 */
package com.zj.ada.ys.biz.loader.view.template.ratioview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zj.ada.RatioLayoutDelegate;
import com.zj.ada.RatioLayout;

public class RatioRelativeLayout  extends RelativeLayout  implements RatioLayout {
    /**
     * Null when built with only a context, since only the attribute-taking constructors create the
     * delegate.
     */
    public RatioLayoutDelegate ratioDelegate;

    public RatioRelativeLayout(Context context) {
        super(context);
    }
    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioDelegate  = RatioLayoutDelegate.create(this, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratioDelegate  = RatioLayoutDelegate.createWithDefStyle(this, attrs);
    }
    /**
     * The four-argument RelativeLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ratioDelegate  = RatioLayoutDelegate.create(this, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioDelegate != null) {
            ratioDelegate.measure(widthMeasureSpec, heightMeasureSpec);

            widthMeasureSpec = ratioDelegate.measuredWidth;
            heightMeasureSpec = ratioDelegate.measuredHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called by the delegate to set the measured size, which only subclasses may do through the
     * protected setMeasuredDimension.
     */
    @Override
    public void setDelegateMeasuredDimension(int width, int height) {
        setMeasuredDimension(width,height);
    }
}
