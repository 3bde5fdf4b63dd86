// Stand-in for the aggregator's Vista wrapper callbacks for self-render ads (not served by any registry).
package vista;

public abstract class VistaFeedListener {
    public void onRequest() {
    }

    public void onAdLoaded() {
    }

    public void onLoadError(int code, String msg) {
    }

    public void onAdExposure() {
    }

    public void onAdExposureFailed(int code, String msg) {
    }

    public void onAdClicked() {
    }

    public void onVideoCompleted() {
    }

    public void onAdClosed() {
    }

    public void onError(int code, String msg) {
    }

    public void onAdError(int code, String msg) {
    }

    public void onOutError(int code, String msg) {
    }
}
