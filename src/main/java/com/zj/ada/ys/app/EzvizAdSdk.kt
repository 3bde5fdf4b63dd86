/*
 * Sets up the ad SDK once per process and exposes switches that can be changed before or after
 * setup. init() stops repeat calls and calls with an empty media ID. It then prepares device
 * storage and screen size in initData and merges the config with cached values in initConfig.
 * After that it starts the data, config, resource, lifecycle and bidding parts, and only then sets
 * the init flag. The testAddr and disableFreq setters write to AdSdkFlags first and copy into the
 * EzvizAdVariable caches only once init is true, so values set before init are picked up by
 * initConfig instead.
 */
package com.zj.ada.ys.app

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Keep
import com.tencent.mmkv.MMKV
import com.zj.ada.AdActivityLifecycleCallbacks
import com.zj.ada.AdSdkFlags
import com.zj.ada.AdViewRegistry
import com.zj.ada.DeviceInfoManager
import com.zj.ada.DisplayUtils
import com.zj.ada.LogUtils
import com.zj.ada.SdkHandlerHolder
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkBiddingManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.dclog.DcLog
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.http.core.client.EzvizHttpClient
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.util.AdSdkManager

/**
 * EzvizAdSdk 初始化类
 */
@Keep
object EzvizAdSdk {
    private const val TAG = "EzvizAdSdk"

    /**
     * Set once initData finishes. Device and storage setup therefore runs at most once, even when
     * init is called again after a later step threw.
     */
    private var initData = false

    /**
     * Read only in init: while it is false, init starts SdkBiddingManager itself.
     */
    private var preInit = false

    @Volatile
    private var init = false

    @JvmStatic
    fun disableFreq(disable: Boolean) {
        AdSdkFlags.disableFreq = disable
        // Before init only the flag changes. initConfig keeps a true value over the config and
        // cache, but works out a false value again from the config.
        if (init) {
            EzvizAdVariable.disableFreqCache.set(null, AdSdkFlags.disableFreq)
        }
    }

    @JvmStatic
    fun disableFreq(): Boolean {
        return AdSdkFlags.disableFreq
    }

    @JvmStatic
    fun getSdkVersion(): String {
        return "5.0.1.0902"
    }

    @JvmStatic
    var testAddr
        get() = AdSdkFlags.testAddr
        set(value) {
            AdLogger.log("$TAG, testAddr:$value")
            AdSdkFlags.testAddr = value
            // After init, the new value is cached and updateUrl rebuilds the server URL, log
            // interval and HTTP clients. Before init, initConfig picks up the flag instead.
            if (init) {
                EzvizAdVariable.testAddrCache.set(null, AdSdkFlags.testAddr)
                updateUrl()
            }
        }

    @JvmStatic
    fun closeAd(container: ViewGroup) {
        // Does nothing when no controller is registered for this container.
        AdViewRegistry.viewControllers[container]?.closeAd()
    }

    @JvmStatic
    @Synchronized
    fun init(application: Application, param: EzvizAdSdkConfig): Boolean {
        if (init) {
            AdLogger.log("$TAG, 已初始化")
            return true
        }

        // Checked before any setup, so an empty media ID leaves every part untouched and init can
        // be called again.
        if (param.mediaId.isEmpty()) {
            AdLogger.log("$TAG, 初始化失败，媒体ID为空")
            return false
        }
        AdLogger.log("$TAG, 初始化开始")
        val start = System.currentTimeMillis()
        return try {
            // A debug flag already turned on through isDebug stays on even if the config says
            // false.
            if (!AdSdkFlags.debug) {
                AdSdkFlags.debug = param.debug
            }
            SdkHandlerHolder.handler = EzvizAdInitHandler
            // Must run before initConfig, which calls DeviceInfoManager.getInstance()!! on the
            // instance that initData creates.
            initData(application)

            initConfig(param)
            EzvizAdDataInstance.init(application, param.privacyConfig)
            AdSdkManager.recordInitTime(application, System.currentTimeMillis())
            AdSdkManager.setPackageName(application, application.packageName)
            EzvizAdConfigManager.init()
            EzvizAdResourceLoader.preload()
            application.registerActivityLifecycleCallbacks(AdActivityLifecycleCallbacks())
            if (!preInit) {
                SdkBiddingManager.initialize(application, true)
            }
            // Reached only when every step above returned without throwing. If any step throws,
            // the catch returns false, and a later call runs the setup again but skips initData.
            init = true
            AdLogger.log("$TAG, 初始化成功，耗时：${System.currentTimeMillis() - start}")
            init
        } catch (t: Exception) {
            AdLogger.log("$TAG, 初始化失败:${t.message}")
            return init
        }
    }

    /**
     * Each tri-state Int from the config uses -1 for "not set", which falls back to the cached
     * value; any other value overrides it and is cached. Example: isIntl -1 with a cached true
     * gives intl true.
     */
    private fun initConfig(value: EzvizAdSdkConfig) {
        DeviceInfoManager.getInstance()!!.run {
            userId = value.userId
            sessionId = value.sessionId
            areaId = value.areaId
        }
        // An intl flag that is already true wins; only false is worked out again.
        if (!AdSdkFlags.intl) {
            AdSdkFlags.intl = if (value.isIntl == -1) {
                EzvizAdVariable.intlCache.get(null) ?: false
            } else {
                value.isIntl == 1
            }
            EzvizAdVariable.intlCache.set(null, AdSdkFlags.intl)
        }

        // A nonzero testAddr set through the property before init beats the config and is cached.
        // Otherwise isTest -1 reads the cache (0 if empty), and any other value replaces the
        // cache; Builder.isTest(true) arrives here as 10.
        if (AdSdkFlags.testAddr != 0) {
            EzvizAdVariable.testAddrCache.set(null, AdSdkFlags.testAddr)
        } else {
            if (value.isTest == -1) {
                AdSdkFlags.testAddr = EzvizAdVariable.testAddrCache.get(null) ?: 0
            } else {
                AdSdkFlags.testAddr = value.isTest
                EzvizAdVariable.testAddrCache.set(null, AdSdkFlags.testAddr)
            }
        }
        LogUtils.log(StringBuilder().append(TAG).append(", testAddr:"), AdSdkFlags.testAddr)

        if (!AdSdkFlags.disableFreq) {
            AdSdkFlags.disableFreq = if (value.disableFreq == -1) {
                EzvizAdVariable.disableFreqCache.get(null) ?: false
            } else {
                value.disableFreq == 1
            }
            EzvizAdVariable.disableFreqCache.set(null, AdSdkFlags.disableFreq)
        }
        AdLogger.log("$TAG, disableFreq:${AdSdkFlags.disableFreq}")
        // Taken straight from the config; null when no source was disabled.
        AdSdkFlags.disableAdSources = value.disableAdSources

        // mediaId is always cached, but oaidCert and wxAPPid only when non-empty, so an empty
        // value leaves an earlier cached one in place.
        EzvizAdVariable.mediaIdCache.set(null, value.mediaId)
        if (value.oaidCert.isNotEmpty()) {
            EzvizAdVariable.oaidCertCache.set(null, value.oaidCert)
        }
        if (value.wxAPPid.isNotEmpty()) {
            EzvizAdVariable.wxAppIdCache.set(null, value.wxAPPid)
        }
    }

    /**
     * Creates the shared DeviceInfoManager if there is none. Once per manager, it then opens its
     * storage, records the screen size and refreshes it.
     */
    private fun initData(app: Application) {
        if (initData) {
            return
        }
        AdLogger.log("$TAG, initData")
        // MMKV is set up only when SdkClientManager enables it. A failure is printed, and the
        // SharedPreferences fallback below still works.
        if (SdkClientManager.isMmkvEnabled()) {
            try {
                MMKV.initialize(app)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        // 初始化DeviceInfoManager数据
        if (DeviceInfoManager.getInstance() == null) {
            DeviceInfoManager.setInstance(DeviceInfoManager(app))
        }

        DeviceInfoManager.getInstance()!!.let { deviceInfoManager ->
            synchronized(deviceInfoManager) {
                // The lock on the manager plus the initialized check keep storage and screen setup
                // to a single run across threads.
                if (!deviceInfoManager.initialized) {
                    // 初始化存储
                    try {
                        if (SdkClientManager.isMmkvEnabled()) {
                            try {
                                deviceInfoManager.prefs =
                                    MMKV.mmkvWithID("com.zj.ada.ys", MMKV.MULTI_PROCESS_MODE)
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                        }
                        // Falls back to private SharedPreferences with the same name when MMKV is
                        // off or failed to open.
                        if (deviceInfoManager.prefs == null) {
                            deviceInfoManager.prefs = deviceInfoManager.context.getSharedPreferences("com.zj.ada.ys", Context.MODE_PRIVATE)
                        }
                        deviceInfoManager.prefs?.let {
                            deviceInfoManager.editor = it.edit()
                        }

                        // 获取屏幕尺寸
                        val screenWidth: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val metrics: Rect = try {
                                val windowManager = deviceInfoManager.context.getSystemService(WindowManager::class.java)
                                windowManager.maximumWindowMetrics.bounds
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                Rect()
                            }
                            metrics.width()
                        } else {
                            DisplayUtils.getDisplayMetrics(deviceInfoManager.context).widthPixels
                        }

                        val screenHeight: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val metrics: Rect = try {
                                val windowManager = deviceInfoManager.context.getSystemService(WindowManager::class.java)
                                windowManager.maximumWindowMetrics.bounds
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                Rect()
                            }
                            metrics.height()
                        } else {
                            DisplayUtils.getDisplayMetrics(deviceInfoManager.context).heightPixels
                        }

                        deviceInfoManager.screenHeight = screenHeight
                        deviceInfoManager.screenWidth = screenWidth

                        deviceInfoManager.refresh()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Marked as initialized even when storage or screen setup threw, so that
                    // failure is not tried again.
                    deviceInfoManager.initialized = true
                }
            }
        }
        initData = true
    }

    @JvmStatic
    var isDebug
        get() = AdSdkFlags.debug
        set(value) {
            AdSdkFlags.debug = value
        }

    @JvmStatic
    fun isInitSuccess(): Boolean {
        return init
    }

    @JvmStatic
    fun setPrivacyConfig(privacyConfig: EzvizPrivacyConfig) {
        // The privacy config is always stored. Initializer 157 gets setConfig only once
        // SdkClientManager has a registry and the lookup returns non-null.
        EzvizAdDataInstance.setPrivacyConfig(privacyConfig)

        if (SdkClientManager.getRegistry() != null) {
            val initializer: AdSdkInitializer? = SdkClientManager.getInitializer(157)
            initializer?.setConfig()
        }
    }

    private fun updateUrl() {
        // Any nonzero testAddr picks the test ad server and a 3-second log timer; 0 picks
        // production and 60 seconds.
        EzvizAdVariable.adUrlCache.set(null, if (AdSdkFlags.testAddr != 0) "https://adxtestcn.adplatform.example" else "https://adx.adplatform.example")
        // Derived after adUrlCache is updated, so this uses the new server choice.
        DcLog.setLogServer("${EzvizAdVariable.serverUrl(false)}ad/statistics")
        DcLog.setTimerInterval(if (AdSdkFlags.testAddr != 0) { 3 * 1000L } else { 60 * 1000L })
        // Cleared so that clients cached for the old server are dropped.
        EzvizHttpClient.clientCache.clear()
    }
}
