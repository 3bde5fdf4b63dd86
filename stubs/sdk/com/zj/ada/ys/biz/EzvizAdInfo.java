package com.zj.ada.ys.biz;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the filled ad handed to listeners. */
public class EzvizAdInfo {
    private final String requestId;
    private final int adSource;
    private final String title;

    public EzvizAdInfo(String requestId, int adSource, String title) {
        this.requestId = requestId;
        this.adSource = adSource;
        this.title = title;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getAdSource() {
        return adSource;
    }

    public String getTitle() {
        return title;
    }
}
