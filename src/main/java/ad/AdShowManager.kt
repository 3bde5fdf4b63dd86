/*
 * Gates and dispatches ad displays and preloads to the ad SDK. Every entry point checks the risk
 * state through App. Display methods also check the activity and, except splash, consult
 * AdConfigManager switches before asking the delegate to request and calling the matching
 * EarnIntent method. SDK exceptions are logged and swallowed. Containers that receive ads are kept
 * as weak references, so destroyAllAds can empty and hide them later without keeping views alive.
 * Interstitial calls also reserve a slot with IntersAdArbiter and release it on every path that
 * does not reach the SDK.
 */
package ad

import adsdk.EarnIntent
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.delegate.BannerAdStateDelegate
import app.ad.delegate.IntersAdStateDelegate
import app.ad.delegate.NativeAdStateDelegate
import app.ad.delegate.RewardAdStateDelegate
import app.ad.delegate.SplashAdStateDelegate
import com.box.app.App
import com.box.app.common.AdConfigManager
import com.box.app.ui.common.dialog.RiskControlGuideHelper
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import java.lang.ref.WeakReference

/**
 * 广告展示统一入口
 */
object AdShowManager {

    const val TAG = "AdShowManager"

    /**
     * 广告SDK 展示广告前 Activity 校验
     */
    fun isActivityValid(activity: Activity?): Boolean {
        // A null or finishing activity is rejected; a destroyed activity that is not finishing
        // passes this check.
        val valid = activity != null && !activity.isFinishing
        if (!valid) Logger.debug(TAG, "checkActivityValid -> activity is null or finishing")
        return valid
    }

    /**
     * Weak references, so tracked ad containers can still be garbage-collected; cleared entries
     * are pruned by trackContainer and skipped by destroyAllAds.
     */
    private val containers = mutableListOf<WeakReference<ViewGroup>>()

    fun destroyAllAds() {
        // Only containers still alive are touched. The list is cleared afterwards even if removing
        // views threw, and the SDK-wide destroy runs last, also with errors swallowed.
        val views = containers.mapNotNull { it.get() }
        Logger.debug(TAG, "destroyAllAds -> 封控生效，关闭已展示广告 count=${views.size}")
        views.forEach {
            try {
                it.removeAllViews()
                it.visibility = View.GONE
            } catch (e: Exception) {
                Logger.warn(TAG, "destroyAllAds -> remove view error: ${e.message}")
            }
        }
        containers.clear()

        try {
            EarnIntent.destroyAll()
        } catch (e: Exception) {
            Logger.warn(TAG, "destroyAllAds -> error: ${e.message}")
        }
    }

    /**
     * 预加载插屏广告，不展示
     * @param activity 预加载所在页面
     */
    fun preloadInterstitialAd(activity: Activity) {
        if (!App.canShowAds()) {
            Logger.debug(TAG, "preIntersAd -> 封控用户，跳过预加载")
            return
        }

        // Init is triggered but not awaited, so the preload below is attempted right away even
        // when the SDK has only just started initializing.
        AdInitializer.ensureAdSdkInitialized();
        Logger.debug(TAG, "preIntersAd -> ")
        try {
            EarnIntent.preloadInterstitial(activity)
        } catch (e: Exception) {
            Logger.warn(TAG, "preIntersAd -> error: ${e.message}")
        }
    }

    /**
     * 预加载激励广告，不展示
     * @param activity 预加载所在页面
     */
    fun preloadRewardAd(activity: Activity) {
        if (!App.canShowAds()) {
            Logger.debug(TAG, "preRewardAd -> 封控用户，跳过预加载")
            return
        }

        AdInitializer.ensureAdSdkInitialized();
        Logger.debug(TAG, "preRewardAd -> ")
        try {
            EarnIntent.preloadReward(activity)
        } catch (e: Exception) {
            Logger.warn(TAG, "preRewardAd -> error: ${e.message}")
        }
    }

    /**
     * 横幅广告展示
     */
    fun showBannerAd(
        activity: Activity?,
        container: ViewGroup,
        delegate: BannerAdStateDelegate,
        isVip: Boolean
    ) {
        // Init is requested before the activity and risk checks, so it is attempted even when
        // nothing will be shown.
        AdInitializer.ensureAdSdkInitialized();
        if (!isActivityValid(activity)) return
        if (!App.canShowAds()) return

        // The container is tracked before the SDK call, so destroyAllAds covers it even if
        // showBanner throws.
        if (!AdConfigManager.isBannerAdDisabled(isVip)) {
            trackContainer(container)
            delegate.requestAd()
            try {
                // activity is non-null here because isActivityValid returned true above.
                EarnIntent.showBanner(activity!!, container, delegate)
            } catch (e: Exception) {
                Logger.warn(TAG, "showBannerAd -> error: ${e.message}")
            }
        }
    }

    /**
     * 全局信息流广告展示
     */
    fun showGlobalNativeAd(
        activity: Activity?,
        container: ViewGroup,
        delegate: NativeAdStateDelegate,
        isVip: Boolean
    ) {
        AdInitializer.ensureAdSdkInitialized();
        if (isActivityValid(activity) && App.canShowAds() && !AdConfigManager.isFeedAdDisabled(isVip)) {
            Logger.debug(TAG, "showGlobalNativeAd ->>>  height: ${container.height}")
            trackContainer(container)
            delegate.requestAd()
            try {
                EarnIntent.showGlobalNative(activity!!, container, delegate)
            } catch (e: Exception) {
                Logger.warn(TAG, "showGlobalNativeAd -> error: ${e.message}")
            }
        } else {
            Logger.warn(TAG, "showGlobalNativeAd -> error:  $isVip ${App.canShowAds()}")
        }
    }

    /**
     * 插屏广告展示
     */
    fun showInterstitialAd(activity: Activity?, delegate: IntersAdStateDelegate, isVip: Boolean) {
        if (!App.canShowAds()) {
            Logger.debug(TAG, "showIntersAd -> 封控用户，已拦截")
            RiskControlGuideHelper.shouldBlockAdEntry(activity)
            return
        }
        // 先向仲裁器发起预留，被拒绝时直接返回
        // 预留成功后，未能展示的分支须释放本次广告位
        if (!IntersAdArbiter.request(delegate.adType)) return

        // Reached only after the arbiter granted a slot. Every branch below that does not reach
        // the SDK call releases it through onClosed.
        AdInitializer.ensureAdSdkInitialized();
        val adInfo = AdConfigManager.getSystemInfo()?.ad
        val isOpen = adInfo?.adBool == true
        // canShowAds is read a second time after init, and VIP users or a missing or false adBool
        // also skip the ad. Example: adInfo null gives isOpen false, so the else branch releases
        // the slot.
        if (isActivityValid(activity) && isOpen && !isVip && App.canShowAds()) {
            Logger.debug(TAG, "showIntersAd ->>>")
            delegate.requestAd()
            try {
                // On a normal return the slot stays reserved; this method does not call onClosed
                // on this path.
                EarnIntent.showInterstitial(activity!!, delegate)
            } catch (e: Exception) {
                Logger.warn(TAG, "showIntersAd -> error: ${e.message}")
                // 释放本次广告位
                IntersAdArbiter.onClosed(delegate.adType)

            }
        } else {
            // 释放本次广告位
            IntersAdArbiter.onClosed(delegate.adType)
        }
    }

    /**
     * 插屏广告展示(阅读,切换章节)
     */
    fun showInterstitialAdChapter(activity: Activity?, delegate: IntersAdStateDelegate, isVip: Boolean) {
        if (!App.canShowAds()) {
            Logger.debug(TAG, "showIntersAdChapter -> 封控用户，已拦截")
            RiskControlGuideHelper.shouldBlockAdEntry(activity)
            return
        }
        // 先向仲裁器发起预留，被拒绝时直接返回
        // 预留成功后，未能展示的分支须释放本次广告位
        if (!IntersAdArbiter.request(delegate.adType)) return

        // The same reservation rules as showInterstitialAd apply; when the chapter switch below is
        // disabled, the releasing else branch also runs.
        AdInitializer.ensureAdSdkInitialized();
        val adInfo = AdConfigManager.getSystemInfo()?.ad
        val isOpen = adInfo?.adBool == true
        if (isActivityValid(activity) && isOpen && !isVip && App.canShowAds() &&
            !AdConfigManager.isChapterAdDisabled(isVip) // 阅读章节广告开关
        ) {
            Logger.debug(TAG, "showIntersAd ->>>")
            delegate.requestAd()
            try {
                EarnIntent.showInterstitial(activity!!, delegate)
            } catch (e: Exception) {
                Logger.warn(TAG, "showIntersAd -> error: ${e.message}")
                // 释放本次广告位
                IntersAdArbiter.onClosed(delegate.adType)

            }
        } else {
            // 释放本次广告位
            IntersAdArbiter.onClosed(delegate.adType)
        }
    }

    /**
     * 原生广告展示
     */
    fun showNativeAd(
        activity: Activity?,
        container: ViewGroup,
        delegate: NativeAdStateDelegate,
        isVip: Boolean
    ) {
        AdInitializer.ensureAdSdkInitialized();
        if (!isActivityValid(activity)) return
        if (!App.canShowAds()) return

        if (!AdConfigManager.isFeedAdDisabled(isVip)) {
            trackContainer(container)
            delegate.requestAd()
            try {
                EarnIntent.showNative(activity!!, container, delegate)
            } catch (e: Exception) {
                Logger.warn(TAG, "showNativeAd -> error: ${e.message}")
            }
        }
    }

    /**
     * 激励广告展示
     */
    fun showRewardAd(
        activity: Activity?, delegate: RewardAdStateDelegate, isVip: Boolean = false, username: String? = null
    ) {
        // Uses isRiskFree rather than canShowAds; blocked users return before init and without the
        // toast.
        if (!App.isRiskFree()) {
            Logger.debug(TAG, "showRewardAd -> 封控或已达广告上限，已拦截")
            return
        }

        AdInitializer.ensureAdSdkInitialized();
        // isRiskFree is checked again after init. A failure here, an invalid activity or a
        // disabled reward switch shows the retry toast instead.
        if (isActivityValid(activity) && App.isRiskFree() && !AdConfigManager.isRewardAdDisabled(isVip)) {
            Logger.debug(TAG, "showRewardAd ->>> ")
            delegate.requestRewardAd()
            try {
                EarnIntent.showReward(activity!!, delegate, username)
            } catch (e: Exception) {
                Logger.warn(TAG, "showRewardAd -> error: ${e.message}")
            }
        } else {
            Logger.warn(
                TAG,
                "showRewardAd -> error:  " + "isVip=" + isVip + " noRisk=" + App.canShowAds()
            )
            ToastUtil.showLongString("广告获取中，请稍后再试！")
        }
    }

    /**
     * 开屏广告展示
     */
    fun showSplashAd(activity: Activity?, container: ViewGroup, delegate: SplashAdStateDelegate) {
        // No AdConfigManager switch or VIP check applies to splash; only the activity and risk
        // checks gate it.
        AdInitializer.ensureAdSdkInitialized();
        if (!isActivityValid(activity)) return
        if (!App.canShowAds()) return
        Logger.debug(TAG, "showSplashAd ->>>  height: ${container.height}")
        trackContainer(container)
        delegate.requestSplashAd()
        try {
            // container.height is 0 if the container has not been laid out yet, and that value is
            // passed to the SDK as is.
            EarnIntent.showSplash(activity!!, container, container.height, delegate)
        } catch (e: Exception) {
            Logger.warn(TAG, "showSplashAd -> error: ${e.message}")
        }
    }

    fun trackContainer(container: ViewGroup) {
        // Drops cleared references and any earlier entry equal to this container, so repeated
        // shows keep one entry per container and the list does not grow without bound.
        containers.removeAll { it.get() == null || it.get() == container }
        containers.add(WeakReference(container))
    }

}
