/*
 * Receives Taku's paid-revenue callback and only writes the ATAdInfo to the debug log under the
 * AdRevenue tag.
 */
package com.quatetia.takuad.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.quatetia.takuad.util.LogUtil

/**
 * 广告收益回调：仅记录日志
 */
class DefaultAdRevenueListener : ATAdRevenueListener {
    override fun onAdRevenuePaid(adInfo: ATAdInfo?) {
        LogUtil.d("AdRevenue", "onAdRevenuePaid>>> $adInfo")
    }
}
