package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): told when a loader's SDK finished its pre-init. */
public interface PreInitListener {
}
