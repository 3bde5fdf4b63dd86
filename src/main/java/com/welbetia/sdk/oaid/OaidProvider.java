/*
 * supported tells whether this source can be asked; doGet delivers the result through an
 * OaidCallback.
 */
package com.welbetia.sdk.oaid;

/**
 * 一个厂商的 OAID 来源
 */
public interface OaidProvider {
    boolean supported();

    void doGet(OaidCallback getter);
}
