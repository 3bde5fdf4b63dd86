/*
 * ImageView that can size itself by a ratio: onMeasure runs the delegate on the incoming specs and
 * hands its measuredWidth and measuredHeight to ImageView as specs. Unlike RatioFrameLayout there
 * is no ignore flag, so whenever a delegate exists it is applied on every measure pass.
 */
package com.zj.ada.ys.biz.loader.view.template.ratioview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zj.ada.RatioLayoutDelegate;
import com.zj.ada.RatioLayout;

@SuppressLint("AppCompatCustomView")
public class  RatioImageView extends ImageView implements RatioLayout {
    /**
     * Public and nullable: the context-only constructor leaves it null, which makes onMeasure use
     * the incoming specs unchanged.
     */
    public RatioLayoutDelegate ratioDelegate;

    public RatioImageView(Context context) {
        super(context);
    }
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioDelegate  = RatioLayoutDelegate.create(this, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratioDelegate  = RatioLayoutDelegate.createWithDefStyle(this, attrs);
    }
    /**
     * The four-argument ImageView constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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


    @Override
    public void setDelegateMeasuredDimension(int width, int height) {
        setMeasuredDimension(width,height);
    }
}
