/*
 * A FrameLayout for hosting an ad that logs its window attach, detach, focus and visibility
 * callbacks and counts how many times its window gained focus or became visible. Callers read that
 * counter and can ask whether any part of the view is on screen; both queries log the value they
 * return.
 */
package com.zj.adb;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zj.adb.util.ALog;

public final class ZJFLUnifiedADContainer extends FrameLayout {


    public ZJFLUnifiedADContainer(Context context) {
        this(context, null);
    }

    public ZJFLUnifiedADContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZJFLUnifiedADContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public final int getChangeCount() {
        ALog.d(TAG, "getChangeCount :" + changeCount);
        return changeCount;
    }

    /**
     * getGlobalVisibleRect returns false when the view is fully clipped or not shown; only that
     * flag is used and the filled rectangle is discarded.
     */
    public final boolean isRectVisible() {
        Rect globalRect = new Rect();
        boolean globalRectVisible = getGlobalVisibleRect(globalRect);
        ALog.d(TAG, "isRectVisible :" + globalRectVisible);
        return globalRectVisible;
    }

    @Override
    public void onAttachedToWindow() {
        ALog.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        ALog.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        ALog.d(TAG, "onWindowFocusChanged ：" + hasWindowFocus);
        super.onWindowFocusChanged(hasWindowFocus);
        // Only gaining focus counts: gaining, losing and regaining focus adds 2.
        if (hasWindowFocus) {
            changeCount++;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        ALog.d(TAG, "onWindowVisibilityChanged visibility:" + visibility);
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE and GONE are not counted; since focus shares this counter, returning to view
        // and regaining focus adds 2.
        if (visibility == View.VISIBLE) {
            changeCount++;
        }
    }


    private String TAG = "UnifiedADContainer";
    /**
     * Nothing here resets or decrements it, so it only grows for the life of the view.
     */
    private int changeCount = 0;
}
