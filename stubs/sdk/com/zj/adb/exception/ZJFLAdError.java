package com.zj.adb.exception;

/** Stand-in for the ZJFL ad SDK (no registry serves it): a load or render error. */
public class ZJFLAdError {
    private final int code;
    private final String msg;

    public ZJFLAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
