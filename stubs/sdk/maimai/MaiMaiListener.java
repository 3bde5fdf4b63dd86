// Stand-in for the MaiMai wrapper's interstitial callbacks (the network is not served by any registry).
package maimai;

public abstract class MaiMaiListener {
    public void onRequest() {
    }

    /** The ad has been fetched. */
    public void onAdRequest() {
    }

    public void onNoAd(String msg) {
    }

    public void onExposure() {
    }

    public void onClick() {
    }

    public void onAdClose() {
    }

    public void onError(int code, String msg) {
    }

    public void onAdError(int code, String msg) {
    }
}
