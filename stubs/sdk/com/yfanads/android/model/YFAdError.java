// Stand-in for the YFAds SDK's YFAdError (not served by any registry): a load error.
package com.yfanads.android.model;

public class YFAdError {
    public String code;
    public String msg;

    public YFAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
