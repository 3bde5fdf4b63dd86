/*
 * Mutable holder of one ad impression's identifiers and price. Every field is a string that stays
 * null until it is set. Nothing here parses or checks the values, so ecpm is carried exactly as
 * given, and toString prints every field, with unset ones shown as "null".
 */
package model;

/**
 * 广告展示/收益信息（应用层）
 * 由 app.ad.mediation.EcpmConverter 从广告 SDK 的 EcpmInfo 转换而来，广告状态代理在其上补充唯一 id 与兜底 ecpm 后上报。
 */
public class AdEcpmInfo {
    /**
     * Backs both getAdUniqueId and getUniqueId, and only setAdUniqueId writes it.
     */
    private String adUniqueId;
    private String adType;
    private String adId;
    /**
     * The price is kept as text and no number is derived here, so "1.0" and "1" stay different
     * strings.
     */
    private String ecpm;
    private String adPlatform;
    private String adUnitId;
    private String adSourceId;
    private String requestId;
    private String transId;

    public String getAdUniqueId() { return adUniqueId; }
    public void setAdUniqueId(String adUniqueId) { this.adUniqueId = adUniqueId; }

    /** 同 adUniqueId */
    public String getUniqueId() { return adUniqueId; }

    public String getAdType() { return adType; }
    public void setAdType(String adType) { this.adType = adType; }

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }

    public String getEcpm() { return ecpm; }
    public void setEcpm(String ecpm) { this.ecpm = ecpm; }

    public String getAdPlatform() { return adPlatform; }
    public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdSourceId() { return adSourceId; }
    public void setAdSourceId(String adSourceId) { this.adSourceId = adSourceId; }

    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }

    public String getTransId() { return transId; }
    public void setTransId(String transId) { this.transId = transId; }

    @Override
    public String toString() {
        // This is plain concatenation, so a null field appears as the word null.
        return "AdEcpmInfo(adUniqueId=" + adUniqueId + ", adType=" + adType + ", adId=" + adId + ", ecpm=" + ecpm
                + ", adPlatform=" + adPlatform + ", adUnitId=" + adUnitId + ", adSourceId=" + adSourceId
                + ", requestId=" + requestId + ", transId=" + transId + ")";
    }
}
