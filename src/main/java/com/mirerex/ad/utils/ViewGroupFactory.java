/*
 * Builds FrameLayout containers with preset layout params for hosting views. One method also hides
 * the system bars and inserts a full-screen layer under an activity's decor view. Each creation
 * path calls createLayoutByType, which always returns a FrameLayout, so layoutType and the
 * layout-type constants are not consulted.
 */
package com.mirerex.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class ViewGroupFactory {
    /**
     * Same values as ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
     */
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    public static final int FRAME_LAYOUT = 0;
    public static final int LINEAR_LAYOUT = 1;
    public static final int RELATIVE_LAYOUT = 2;

    public static ViewGroup createViewGroup(Context context, int layoutType, int width, int height, Integer backGroundColor) {
        ViewGroup viewGroup = createLayoutByType(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        viewGroup.setLayoutParams(params);
        // A null color keeps the default background; width and height take pixel sizes or the two
        // constants above.
        if (backGroundColor != null) {
            viewGroup.setBackgroundColor(backGroundColor);
        }
        return viewGroup;
    }

    public static ViewGroup createViewGroup(Context context) {
        ViewGroup viewGroup = createLayoutByType(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        viewGroup.setLayoutParams(params);
        return viewGroup;
    }

    public static ViewGroup createAndApplyFullScreenLayout(Activity activity) {
        // Fullscreen and hide-navigation remove the status and navigation bars, and immersive
        // sticky lets a swipe show them briefly before they hide again.
        int newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(newUiOptions);
        ViewGroup layout = new FrameLayout(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        // 禁用点击事件
        layout.setClickable(false);
        layout.setFocusable(false);
        layout.setFocusableInTouchMode(false);
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // Index 0 places the layer before the decor view's existing children, so it draws beneath
        // the activity content and, being non-clickable and unfocusable, does not take touches or
        // focus.
        rootView.addView(layout, 0);
        return layout;
    }

    private static ViewGroup createLayoutByType(Context context) {
        return new FrameLayout(context);
    }

    public static ViewGroup createViewGroupMatch(Context context) {
        ViewGroup viewGroup = createLayoutByType(context);
        int screenWidth = getScreenWidth(context);
        // Width is the display's pixel width at call time, fixed and not updated on later changes
        // such as rotation.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, WRAP_CONTENT);
        viewGroup.setLayoutParams(params);
        return viewGroup;
    }

    public static ViewGroup createViewGroupMatchAll(Context context) {
        ViewGroup viewGroup = createLayoutByType(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        viewGroup.setLayoutParams(params);
        return viewGroup;
    }

    private static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getDefaultDisplay().getMetrics can exclude system decoration such as the navigation bar,
        // so widthPixels may be less than the physical width.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
