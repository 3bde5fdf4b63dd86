package com.zj.ada.ys.res;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): a view that displays an ad's material. */
public interface AdResourceDisplay {
}
