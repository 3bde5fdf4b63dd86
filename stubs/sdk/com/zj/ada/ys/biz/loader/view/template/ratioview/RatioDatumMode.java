package com.zj.ada.ys.biz.loader.view.template.ratioview;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): which side a ratio view keeps while the other follows the ratio. */
public enum RatioDatumMode {
    DATUM_WIDTH, DATUM_HEIGHT
}
