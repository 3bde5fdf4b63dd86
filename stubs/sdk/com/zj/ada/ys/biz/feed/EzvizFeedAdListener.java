package com.zj.ada.ys.biz.feed;

import com.zj.ada.ys.biz.EzvizAdListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the feed ad callbacks. */
public interface EzvizFeedAdListener extends EzvizAdListener {
}
