// Stand-in for the MaiMai wrapper's self-render callbacks (the network is not served by any registry).
package maimai;

import com.wangmai.common.nativepot.NativeWMResponse;

public abstract class MaiMaiFeedListener {
    public void onRequest() {
    }

    public void onAdRequest() {
    }

    public void onNativePresent(NativeWMResponse response) {
    }

    public void onNoAd(String message) {
    }

    public void onExposure() {
    }

    public void onClick() {
    }

    public void onComplete() {
    }

    public void onAdDismissed() {
    }
}
