package com.zj.ada.ys.biz.logger;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the report log of one ad request, keyed by its bid id. */
public class EzvizAdLogger {
    public String bid;

    public EzvizAdLogger(String bid) {
        this.bid = bid;
    }
}
