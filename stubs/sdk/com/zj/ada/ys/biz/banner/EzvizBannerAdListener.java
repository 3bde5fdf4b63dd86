package com.zj.ada.ys.biz.banner;

import com.zj.ada.ys.biz.EzvizAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the banner ad callbacks. */
public interface EzvizBannerAdListener extends EzvizAdListener {
}
