/*
 * Registered with the Application, it receives every Activity's lifecycle events and passes on
 * only those of the ad's own Activity. Resume, pause and destroy each map to one ad method;
 * create, start, stop and state saving are ignored.
 */
package adrender;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenvero.advista.mob.ad.self.SelfRenderAd;

/**
 * For hosts that are not LifecycleOwners: forwards the host Activity's pause, resume and destroy
 * to its ad.
 */
public class SelfRenderLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final SelfRenderAd ad;

    public SelfRenderLifecycleCallbacks(SelfRenderAd ad) {
        this.ad = ad;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The reference comparison with the ad's activity field filters out every other Activity,
        // including another instance of the same class.
        if (activity == ad.activity) {
            ad.onActivityResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == ad.activity) {
            ad.onActivityPause();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == ad.activity) {
            ad.onActivityDestroy();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
