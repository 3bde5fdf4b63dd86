// Stand-in for the AdGain wrapper's interstitial callbacks (the network is not served by any registry).
package adgain;

import com.adgain.sdk.api.AdError;

public abstract class AdGainInterstitialListener {
    public void onRequest() {
    }

    public void onInterstitialAdLoadSuccess() {
    }

    public void onInterstitialAdLoadCached() {
    }

    public void onInterstitialAdLoadError(AdError error) {
    }

    public void onInterstitialAdShow() {
    }

    public void onInterstitialAdShowError(AdError error) {
    }

    public void onInterstitialAdClick() {
    }

    public void onInterstitialAdPlayEnd() {
    }

    public void onInterstitialAdClosed() {
    }

    public void onError(int code, String msg) {
    }
}
