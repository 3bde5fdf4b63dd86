/*
 * Holds the init parameters for EzvizAdSdk.init, built only through Builder because the
 * constructor is private. Builder leaves unset tri-state fields at -1, which makes init fall back
 * to cached values. Its Boolean setters become ints: 0/1, or 0/10 for isTest. Strings default to
 * empty, disableAdSources to null and privacyConfig to EzvizDefaultPrivacyConfig.
 */
package com.zj.ada.ys.app

import androidx.annotation.Keep

/**
 * EzvizAdSdk 初始化参数
 */
@Keep
class EzvizAdSdkConfig private constructor(
    val mediaId: String,          // 媒体ID
    val userId: String,
    val sessionId: String,
    val oaidCert: String,         // OAID 证书
    val wxAPPid: String,          // 微信 AppId
    val areaId: String,           // 区域Id
    val debug: Boolean,           // 是否开启 debug
    var isIntl: Int,              // 是否国际
    var isTest: Int,              // 是否测试环境
    var disableFreq: Int,     // 是否关闭频率控制
    val disableAdSources: List<Int>?, // 关闭广告源
    val privacyConfig: EzvizPrivacyConfig // 隐私配置
) {
    /**
     * EzvizAdSdkConfig Builder
     */
    @Keep
    class Builder {
        private var mediaId: String = ""
        private var userId: String = ""
        private var sessionId: String = ""
        /**
         * -1 means not set; initConfig then reuses the cached value instead of overriding it.
         */
        private var isIntl: Int = -1
        private var isTest: Int = -1
        private var disableFreq: Int = -1
        private var debug = false
        /**
         * Stays null until disableAdSource is first called, so a config with no disabled sources
         * passes null.
         */
        private var disableAdSources: MutableList<Int>? = null
        private var oaidCert = ""
        private var wxAPPid = ""
        private var areaId = ""

        private var privacyConfig: EzvizPrivacyConfig = EzvizDefaultPrivacyConfig()

        fun setMediaId(mediaId: String): Builder {
            this.mediaId = mediaId
            return this
        }

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setSessionId(sessionId: String): Builder {
            this.sessionId = sessionId
            return this
        }

        fun setOaidCert(oaidCert: String): Builder {
            this.oaidCert = oaidCert
            return this
        }

        fun setWXAppid(wxAPPid: String): Builder {
            this.wxAPPid = wxAPPid
            return this
        }

        fun setAreaId(areaId: String): Builder {
            this.areaId = areaId
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun isIntl(isIntl: Boolean): Builder {
            this.isIntl = if (isIntl) 1 else 0
            return this
        }

        fun isTest(isTest: Boolean): Builder {
            // Any nonzero value turns on the test server in EzvizAdSdk. false gives 0, which
            // overrides a cached test setting instead of reusing it.
            this.isTest = if (isTest) 10 else 0
            return this
        }

        fun disableFreq(disableFreq: Boolean): Builder {
            this.disableFreq = if (disableFreq) 1 else 0
            return this
        }

        fun setPrivacyConfig(privacyConfig: EzvizPrivacyConfig): Builder {
            this.privacyConfig = privacyConfig
            return this
        }

        /**
         * Duplicates are not filtered: calling this twice with the same source adds it twice.
         */
        fun disableAdSource(source: Int): Builder {
            if (disableAdSources == null) {
                disableAdSources = ArrayList()
            }
            disableAdSources?.add(source)

            return this
        }

        fun build(): EzvizAdSdkConfig {
            // The list is passed by reference, so later disableAdSource calls on this Builder also
            // change the built config's list. An empty mediaId is not rejected here;
            // EzvizAdSdk.init returns false for it.
            return EzvizAdSdkConfig(
                mediaId, userId, sessionId, oaidCert, wxAPPid, areaId, debug, isIntl, isTest, disableFreq, disableAdSources, privacyConfig)
        }
    }
}
