// Stand-in for the aggregator's Vista wrapper callbacks for template ads (not served by any registry).
package vista;

import com.zenvero.advista.mob.ad.TemplateAd;

public abstract class VistaListener {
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

    public void onError(int code, String msg) {
    }

    public void onAdError(int code, String msg) {
    }
}
