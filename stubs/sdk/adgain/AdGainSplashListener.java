// Stand-in for the AdGain wrapper's self-render callbacks (the network is not served by any registry).
package adgain;

import com.adgain.sdk.api.AdError;

public abstract class AdGainSplashListener {
    public void onRequest() {
    }

    public void onAdLoadSuccess() {
    }

    public void onSplashAdLoadFail(AdError adError) {
    }

    public void onSplashAdShow() {
    }

    public void onSplashAdClick() {
    }

    public void onSplashAdClose(boolean closed) {
    }

    public void onVideoCompleted() {
    }

    public void onError(int code, String msg) {
    }
}
