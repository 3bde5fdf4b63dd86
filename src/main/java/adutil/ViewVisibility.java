/*
 * Rejects the cheap cases first, then compares the visible rectangle's area against half of the
 * view's area.
 */
package adutil;

import android.graphics.Rect;
import android.view.View;

/**
 * Whether a view is on screen: shown, attached, and with at least half of its area visible.
 */
public class ViewVisibility {
    public static boolean isVisible(View view) {
        if (view == null || !view.isShown() || !view.isAttachedToWindow() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Long math avoids int overflow. Example: a 200×100 view with 200×50 visible passes, and
        // one with 200×49 visible does not.
        return (long) rect.width() * rect.height() * 2 >= (long) view.getWidth() * view.getHeight();
    }
}
