// Stand-in for a loaded AdGain ad as the AdGain wrapper hands it out (the network is not served by
// any registry): its bid price, whether it can still be shown, and the win/loss notices it is sent.
package adgain;

import android.util.Log;

import java.util.Map;

public class AdGainAd {
    private final int price;
    private boolean shown;

    public AdGainAd(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public int getBidPrice() {
        return price;
    }

    public boolean isReady() {
        return !shown;
    }

    void setShown() {
        shown = true;
    }

    public void sendWinNotification(Map<String, Object> info) {
        Log.i("AdGain", "win " + price + " " + info);
    }

    public void sendLossNotification(Map<String, Object> info) {
        Log.i("AdGain", "loss " + price + " " + info);
    }
}
