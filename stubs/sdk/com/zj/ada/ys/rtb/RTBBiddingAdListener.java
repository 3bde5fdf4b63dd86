package com.zj.ada.ys.rtb;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the real-time-bidding events of a loader. */
public interface RTBBiddingAdListener {
}
