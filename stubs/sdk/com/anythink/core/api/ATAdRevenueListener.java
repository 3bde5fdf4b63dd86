// Stand-in for the Taku (AnyThink) SDK's revenue listener: told of each paid impression.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
