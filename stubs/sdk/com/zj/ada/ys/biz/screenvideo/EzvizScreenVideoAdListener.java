package com.zj.ada.ys.biz.screenvideo;

import com.zj.ada.ys.biz.EzvizAdListener;
import com.zj.ada.ys.biz.EzvizAdMediaListener;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the full-screen video ad callbacks. */
public interface EzvizScreenVideoAdListener extends EzvizAdListener, EzvizAdMediaListener {
}
