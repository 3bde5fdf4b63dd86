/*
 * Runs the task at most once per call and routes any exception it throws to
 * AdReporter.logException under the given tag.
 */
package adutil;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenvero.advista.log.AdReporter;

/**
 * Runs a task once a view has been laid out: now if it already has a size, else after its next
 * layout pass.
 */
public class ViewLayoutHelper {
    public static void runAfterLayout(View view, String tag, Runnable task) {
        if (view.isLaidOut() && view.getWidth() > 0 && view.getHeight() > 0) {
            run(tag, task);
            return;
        }
        // After the next global layout, the task runs whatever size the view then has.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before the task runs, so a task that throws or triggers another layout
                // still runs only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                run(tag, task);
            }
        });
    }

    private static void run(String tag, Runnable task) {
        try {
            task.run();
        } catch (Throwable t) {
            AdReporter.logException(tag, t);
        }
    }
}
