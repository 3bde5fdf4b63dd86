package com.zj.ada.ys.data.model;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the real-time-bidding part of an ad response. */
public class RtbInfo {
    public String requestId;
}
