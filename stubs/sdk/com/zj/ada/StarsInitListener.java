package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): the Stars SDK's init result. */
public interface StarsInitListener {
    void onSuccess();

    void onFail(InitError error);
}
