/*
 * Whichever view it is set on, every click becomes one ad.onClick call; the clicked view itself is
 * ignored.
 */
package adrender;

import android.view.View;

import com.zenvero.advista.mob.ad.self.SelfRenderAd;

/**
 * The tracker's click listener: a click it sees is the ad's click.
 */
public class SelfRenderClickListener implements View.OnClickListener {
    private final SelfRenderAd ad;

    public SelfRenderClickListener(SelfRenderAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        ad.onClick();
    }
}
