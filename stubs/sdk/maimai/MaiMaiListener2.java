// Stand-in for the MaiMai wrapper's template feed callbacks (the network is not served by any registry).
package maimai;

import android.view.View;

public abstract class MaiMaiListener2 {
    public void onRequest() {
    }

    public void onAdRequest() {
    }

    public void onRenderSuccess(View view, int width, int height) {
    }

    public void onNoAd(String message) {
    }

    public void onADIsVideo(boolean isVideo) {
    }

    public void onExposure() {
    }

    public void onClick() {
    }

    public void onAdClose() {
    }

    public void onOutError(int code, String msg) {
    }
}
