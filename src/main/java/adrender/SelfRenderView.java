/*
 * Wires an ad layout's interaction views and attach state to a SelfRenderViewListener. The
 * constructor installs the listeners, pause and resume gate clicks through isActive, and destroy
 * removes everything. Detaching from the window reaches the listener whether or not the view is
 * active.
 */
package adrender;

import android.view.View;

import com.zenvero.advista.sdk.AdLoadParams;

import java.util.ArrayList;

import adcallback.SelfRenderViewListener;
import adcore.AdData;

/**
 * The app's own ad layout bound to an ad: clicks on the interaction views and the layout leaving
 * the window go to the listener while the ad is active.
 */
public class SelfRenderView {
    public View adView;
    /**
     * Starts true, so clicks count as soon as the constructor returns.
     */
    public boolean isActive = true;
    private final ArrayList<View> interactionViews;
    private final SelfRenderViewListener listener;
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            listener.onDetach();
        }
    };

    public SelfRenderView(View adView, ArrayList<View> interactionViews, AdData adData, int maxWidth, int maxHeight,
                          AdLoadParams loadParams, SelfRenderViewListener listener) {
        this.adView = adView;
        // A private copy, so later changes to the caller's list don't change which views destroy
        // clears.
        this.interactionViews = new ArrayList<>(interactionViews);
        this.listener = listener;
        for (View view : this.interactionViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    // Read at click time, so a click made while paused is swallowed rather than
                    // queued.
                    if (isActive) {
                        listener.onClick();
                    }
                });
            }
        }
        // adView must be non-null here; destroy later removes this same listener instance.
        adView.addOnAttachStateChangeListener(attachListener);
    }

    public void pause() {
        isActive = false;
    }

    public void resume() {
        isActive = true;
    }

    public void destroy() {
        isActive = false;
        for (View view : interactionViews) {
            if (view != null) {
                view.setOnClickListener(null);
            }
        }
        interactionViews.clear();
        // A second destroy finds adView null and an empty list, so it does nothing more.
        if (adView != null) {
            adView.removeOnAttachStateChangeListener(attachListener);
            adView = null;
        }
    }
}
