// Stand-in for the AdGain wrapper's native feed callbacks (the network is not served by any registry).
package adgain;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdData;

import java.util.List;

public abstract class AdGainNativeListener {
    public void onRequest() {
    }

    public void onAdLoad(List<NativeAdData> adList) {
    }

    public void onError(int code, String message) {
    }

    public void onAdError(AdError adError) {
    }

    public void onAdRenderFail(AdError adError) {
    }

    public void onAdExposed() {
    }

    public void onAdClicked() {
    }

    public void onVideoCompleted() {
    }

    public void onVideoLoad() {
    }
}
