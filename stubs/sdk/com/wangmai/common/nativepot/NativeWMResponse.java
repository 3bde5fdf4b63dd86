// Stand-in for the Wangmai SDK's NativeWMResponse (not served by any registry): a loaded native ad.
package com.wangmai.common.nativepot;

public class NativeWMResponse {
    private final int ecpm;

    public NativeWMResponse(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }
}
