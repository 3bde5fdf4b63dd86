// Stand-in for the Taku (AnyThink) SDK's ATAdInfo: what a filled ad reports about itself.
package com.anythink.core.api;

/**
 * Keeps only six values; the Taku SDK's ATAdInfo also offers getters such as getCurrency and
 * getNetworkName, missing here.
 */
public class ATAdInfo {
    private final String placementId;
    private final String adsourceId;
    private final String requestId;
    private final String showId;
    private final double ecpm;
    private final int networkFirmId;

    public ATAdInfo(String placementId, String adsourceId, String requestId, String showId, double ecpm, int networkFirmId) {
        this.placementId = placementId;
        this.adsourceId = adsourceId;
        this.requestId = requestId;
        this.showId = showId;
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
    }

    public String getTopOnPlacementId() { return placementId; }
    public String getAdsourceId() { return adsourceId; }
    public String getRequestId() { return requestId; }
    public String getShowId() { return showId; }
    public double getEcpm() { return ecpm; }
    public int getNetworkFirmId() { return networkFirmId; }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", adsourceId=" + adsourceId + ", requestId=" + requestId
                + ", showId=" + showId + ", ecpm=" + ecpm + ", networkFirmId=" + networkFirmId + "}";
    }
}
