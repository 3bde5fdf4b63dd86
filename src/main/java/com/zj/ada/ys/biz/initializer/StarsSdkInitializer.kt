/*
 * Registers the Stars ads SDK as one ad source: it reports a source id and a version, decides
 * whether the SDK can be used, and initializes it from a combined appId string. isSupported checks
 * a global disable flag, then a blocklist for this source, then probes StarsAdsSdk.sdkInfo, so a
 * missing SDK yields false instead of a crash. initSdk parses the credentials, builds a privacy
 * config from shared device data, and calls StarsAdsSdk.init with the application context. It
 * reports the result through the optional callback.
 */
package com.zj.ada.ys.biz.initializer

import android.content.Context

import androidx.annotation.Keep

import com.zj.ada.AdSdkFlags
import com.zj.ada.DeviceInfoManager
import com.zj.ada.ErrorLogger
import com.zj.ada.InitError
import com.zj.ada.LocationInfo
import com.zj.ada.StarsAdsSdk
import com.zj.ada.StarsInitListener
import com.zj.ada.core.api.PrivacyConfig
import com.zj.ada.core.bean.StarsAdsConfig
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.ext.AdLogger

/**
 * Stars SDK 初始化器
 * 用 "|" 分隔 appId（整型）和 appSecret（字符串）
 */
@Keep
class StarsSdkInitializer : AdSdkInitializer {

    /**
     * This fixed id is also the value looked up in AdSdkFlags.blockedSources by isSupported.
     */
    override fun getAdSource(): Int = 157

    override fun getVersion(): String {
        // Reading sdkInfo only checks that the SDK is present; the version returned is a fixed
        // string, and any Throwable, such as a missing class, gives an empty string.
        return try { StarsAdsSdk.sdkInfo; "1.3.718" } catch (e: Throwable) { "" }
    }

    override fun isSupported(): Boolean {
        if (AdSdkFlags.isDisabled) return false
        AdSdkFlags.blockedSources?.let { if (it.contains(adSource)) return false }
        return try { StarsAdsSdk.sdkInfo; true } catch (e: Throwable) { false }
    }

    override fun initSdk(context: Context, appId: String, callback: AdSdkInitializer.InitCallback?) {
        try {
            // split breaks at every "|": "1234|abc" gives appId 1234 and secret "abc", "1|a|b"
            // keeps "a" and ignores the rest, and "1234" alone fails here with code 1.
            val parts = appId.split("|")
            if (parts.size < 2) {
                callback?.onFail(1, "stars SDK appId 格式错误，需要 appId|appSecret")
                return
            }
            val sdkAppId = parts[0].toIntOrNull()
            val sdkAppSecret = parts[1]
            // A non-numeric first part, as in "x|abc", fails with code 1 before anything is sent
            // to the SDK.
            if (sdkAppId == null) {
                callback?.onFail(1, "stars SDK appId 不是有效整数")
                return
            }
            AdLogger.log("stars SDK 初始化 appId:$sdkAppId")
            val privacyConfig = buildPrivacyConfig()
            val config = StarsAdsConfig.Builder()
                .appId(sdkAppId)
                .appSecret(sdkAppSecret)
                .privacyConfig(privacyConfig)
                .wxAppId(EzvizAdVariable.wxConfig.wxAppId(null))
                .logEnabled(AdSdkFlags.isLogEnabled)
                .build()
            StarsAdsSdk.init(context.applicationContext, config, object : StarsInitListener {
                override fun onSuccess() {
                    AdLogger.log("stars SDK 初始化成功")
                    callback?.onSuccess()
                }
                override fun onFail(error: InitError) {
                    ErrorLogger.log(StringBuilder().append("stars SDK 初始化失败 code:").append(error.code).append(" msg:"), error.message)
                    // The SDK's error code is a string: "40001" becomes 40001, while a null or
                    // non-numeric code falls back to 7.
                    val code = error.code?.toIntOrNull() ?: 7
                    callback?.onFail(code, error.message)
                }
            })
        } catch (e: Throwable) {
            // Any exception thrown during parsing, config building or the init call is reported as
            // code 2 with the exception's message.
            callback?.onFail(2, e.message)
        }
    }

    override fun setConfig() {}

    private fun buildPrivacyConfig(): PrivacyConfig {
        val privacyConfig = EzvizAdDataInstance.privacyConfig
        val applicationInfo = EzvizAdDataInstance.applicationInfo
        val locationInfo = LocationInfo()
        locationInfo.latitude = DeviceInfoManager.latitude()
        locationInfo.longitude = DeviceInfoManager.longitude()
        // The location time is taken from the last known location, else from the stored "loc_time"
        // preference; if reading either throws, it stays 0.
        var locTime = 0L
        try {
            locTime = DeviceInfoManager.lastLocation()?.time ?: DeviceInfoManager.prefs.getLong("loc_time", 0L)
        } catch (e: Exception) { e.printStackTrace() }
        locationInfo.time = locTime
        // The permission flags are copied from the shared privacy config, null device identifiers
        // are passed as empty strings, and the app list may be null.
        return PrivacyConfig.Builder()
            .canUsePhoneState(privacyConfig.isCanUsePhoneState)
            .canUseAndroidId(privacyConfig.isCanUseAndroidId)
            .canUseOaid(privacyConfig.isCanUseOaid)
            .canUseAppList(privacyConfig.isCanUseAppList)
            .canUseLocation(privacyConfig.isCanUseLocation)
            .devImei(applicationInfo.imei ?: "")
            .androidId(applicationInfo.androidId ?: "")
            .oaid(applicationInfo.oaid ?: "")
            .appList(EzvizAdConfigManager.getInstalledPackages()?.toTypedArray())
            .location(locationInfo)
            .build()
    }

}
