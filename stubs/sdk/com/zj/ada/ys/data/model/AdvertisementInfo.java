package com.zj.ada.ys.data.model;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): one ad of a fill. */
public class AdvertisementInfo {
    public int adType;
    public int adBiddingType;
    public boolean isSdkAd;
    public long fetchTimeout;
    public String appReqId;
    public String slotId;
    public String mediaExtra;
    public String adTitle;
    public String adVideoUrl;
    public String redirectUrl;
    public int defaultAdv;

    @Override
    public String toString() {
        return "AdvertisementInfo{adType=" + adType + ", appReqId=" + appReqId + ", slotId=" + slotId + ", adTitle=" + adTitle + "}";
    }
}
