/*
 * Receives a numeric error code and its message text.
 */
package com.mirerex.ad.adManager;

/**
 * Told when a load cannot start or when every source of the slot has failed.
 */
public interface AdErrorCallback {
    void onError(int code, String msg);
}
