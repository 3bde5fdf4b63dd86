/*
 * Stores the SdkConfig that the banner and feed managers read their placement ids from, then
 * starts the Taku SDK with the application context when one exists.
 */
package com.quatetia.takuad

import android.content.Context
import com.anythink.core.api.ATSDK
import com.quatetia.takuad.config.SdkConfig
import com.quatetia.takuad.util.LogUtil

/**
 * Taku SDK 初始化，并保存各广告管理器读取的广告位配置
 */
object ADManager {
    var sdkConfig: SdkConfig? = null
        private set

    fun initAdSdk(context: Context, config: SdkConfig) {
        sdkConfig = config
        ATSDK.init(context.applicationContext ?: context, config.appId, config.appKey)
        LogUtil.d("ADManager", "initAdSdk>>> appId=${config.appId}")
    }
}
