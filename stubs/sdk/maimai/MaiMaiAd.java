// Stand-in for a loaded MaiMai (Wangmai) ad as the MaiMai wrapper hands it out (the network is not
// served by any registry): its price, whether it can still be shown, and the win notice it is sent.
package maimai;

import android.os.Bundle;
import android.util.Log;

public class MaiMaiAd {
    private final int ecpm;
    private boolean shown;

    public MaiMaiAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isReady() {
        return !shown;
    }

    void setShown() {
        shown = true;
    }

    public void sendWinNotificationWithInfo(Bundle info) {
        Log.i("MaiMai", "win " + ecpm + " " + info);
    }
}
