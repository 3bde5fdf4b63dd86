package com.zj.ada.ys.biz;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): an ad that takes part in client-side bidding. */
public interface EzvizClientBidding {
}
