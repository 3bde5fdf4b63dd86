/*
 * Posts tasks to the main looper and checks the Activity only when a task comes due, not when it
 * is posted. The weak reference keeps queued tasks from holding the Activity.
 */
package adutil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler tied to an Activity: tasks that come due after the Activity is finishing
 * or gone are dropped, and the Activity is not kept alive by them.
 */
public class SafeHandler extends Handler {
    private final WeakReference<Activity> activityRef;

    public SafeHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    public void execute(Runnable task) {
        post(task);
    }

    public void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        removeCallbacks(task);
    }

    @Override
    public void dispatchMessage(Message msg) {
        Activity activity = activityRef.get();
        // Example: a task scheduled for 3000 ms whose Activity finishes at 1000 ms is dropped at
        // 3000 ms without running, and it is not posted again.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.dispatchMessage(msg);
    }
}
