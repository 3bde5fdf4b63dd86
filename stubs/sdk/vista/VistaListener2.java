// Stand-in for the aggregator's Vista wrapper callbacks for template feed ads (not served by any registry).
package vista;

import com.zenvero.advista.mob.ad.TemplateAd;

public abstract class VistaListener2 {
    public void onRequest() {
    }

    public void onAdLoaded(TemplateAd ad) {
    }

    public void onResourceReady() {
    }

    public void onLoadError(int code, String msg) {
    }

    public void onAdExposure() {
    }

    public void onAdExposureFailed(int code, String msg) {
    }

    public void onShowError(int code, String msg) {
    }

    public void onAdClicked() {
    }

    public void onAdSkipped() {
    }

    public void onAdClosed() {
    }

    public void onOutError(int code, String msg) {
    }
}
