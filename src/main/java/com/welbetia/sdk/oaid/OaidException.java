/*
 * Unchecked OAID failure carrying either a message or a wrapped cause, so no throws clause is
 * needed.
 */
package com.welbetia.sdk.oaid;

/**
 * OAID 获取失败
 */
public class OaidException extends RuntimeException {
    public OaidException(String message) {
        super(message);
    }

    public OaidException(Throwable cause) {
        super(cause);
    }
}
