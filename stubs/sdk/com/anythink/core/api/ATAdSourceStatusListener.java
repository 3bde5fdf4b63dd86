// Stand-in for the Taku (AnyThink) SDK's ad-source status listener: told when an ad source fills or fails.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceLoadFilled(ATAdInfo adInfo);

    void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError);
}
