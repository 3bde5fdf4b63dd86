/*
 * Each event calls the matching method on the ad given at construction, with no checks or state of
 * its own. The ad is never null-checked, so a null ad fails on the first event.
 */
package adrender;

import com.zenvero.advista.mob.ad.self.SelfRenderAd;

/**
 * Passes what happens on the interaction overlay to its ad: a click on the hint, a shake, or an
 * ad too small to be counted as seen.
 */
public class InteractionViewCallback {
    private final SelfRenderAd ad;

    public InteractionViewCallback(SelfRenderAd ad, boolean isClicksExposure) {
        this.ad = ad;
    }

    public void onClick() {
        ad.onClick();
    }

    public void onShake() {
        ad.handleShake();
    }

    public void onContainerSmall() {
        ad.notifyContainerSmall();
    }
}
