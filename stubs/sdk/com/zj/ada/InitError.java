package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): why an ad-source SDK failed to start. */
public class InitError {
    public final String code;
    public final String message;

    public InitError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
