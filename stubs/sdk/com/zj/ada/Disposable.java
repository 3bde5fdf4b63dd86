package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): a cancellable subscription. */
public interface Disposable {
    void dispose();
}
