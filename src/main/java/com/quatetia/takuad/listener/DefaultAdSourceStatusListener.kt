/*
 * Receives per-ad-source load results from Taku and only logs them at debug level under the
 * AdSourceStatus tag. Failures log the ATAdInfo together with the AdError.
 */
package com.quatetia.takuad.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.quatetia.takuad.util.LogUtil

/**
 * 广告源状态回调：仅记录日志
 */
class DefaultAdSourceStatusListener : ATAdSourceStatusListener {
    override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
        LogUtil.d("AdSourceStatus", "onAdSourceLoadFilled>>> $adInfo")
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
        LogUtil.d("AdSourceStatus", "onAdSourceLoadFail>>> $adInfo $adError")
    }
}
