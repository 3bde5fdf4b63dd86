// Stand-in for the Taku (AnyThink) SDK's AdError: a code and a description.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }

    @Override
    public String toString() { return "AdError{code=" + code + ", desc=" + desc + "}"; }
}
