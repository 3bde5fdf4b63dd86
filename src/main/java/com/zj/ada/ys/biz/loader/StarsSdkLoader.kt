/*
 * Builds the ad loader for each ad format (feed express, splash, banner, reward, full-screen
 * video, feed native) by overriding WithdrawRecordMapper's factory methods. Each method first
 * checks SdkClientManager.isReady() and returns null when it is false, so callers must treat null
 * as "no loader". Splash and banner choose between an RTB loader and a normal loader. The normal
 * loader is found by class name through the application class loader and built by reflection, and
 * any failure there also gives null. The other four formats build their loader directly, passing
 * on the listeners and the isRtb/isBidding flags.
 */
package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.annotation.Keep

import com.zj.ada.WithdrawRecordMapper
import com.zj.ada.SdkFlags
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig
import com.zj.ada.ys.biz.loader.sdk.native_.FeedNativeExpressStarsAdLoader
import com.zj.ada.ys.biz.loader.sdk.native_.FeedNativeStarsAdLoader
import com.zj.ada.ys.biz.loader.sdk.reward.RewardStarsAdLoader
import com.zj.ada.ys.biz.loader.sdk.screen.FullScreenVideoStarsAdLoader
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rtb.banner.RtbBannerStarsAdLoader
import com.zj.ada.ys.rtb.splash.RtbSplashStarsAdLoader

@Keep
class StarsSdkLoader : WithdrawRecordMapper() {

    /**
     * Builds a FeedNativeExpressStarsAdLoader sized by param.width and param.height that requests
     * param.adCount ads, together with the container, listeners and bidding flags.
     */
    override fun getSdkFeedLoader(
        context: Context,
        advertisementInfo: AdvertisementInfo,
        type: NativeAdType,
        viewGroup: ViewGroup?,
        param: EzvizAdParam,
        from: String,
        adListener: AdLoaderListener,
        rtbListener: RTBBiddingAdListener?,
        isRtb: Boolean,
        isBidding: Boolean
    ): EzvizAdLoader? {
        return if (SdkClientManager.isReady()) {
            FeedNativeExpressStarsAdLoader(
                context,
                advertisementInfo,
                viewGroup,
                adListener,
                param.width,
                param.height,
                param.adCount,
                rtbListener,
                isRtb, isBidding
            )
        } else {
            null
        }
    }

    override fun getSdkSplashLoader(
        context: Context,
        advertisementInfo: AdvertisementInfo,
        viewGroup: ViewGroup?,
        param: EzvizAdParam,
        adListener: AdLoaderListener,
        adDetectorListener: AdDetectorListener?,
        rtbListener: RTBBiddingAdListener?,
        isRtb: Boolean,
        isBidding: Boolean
    ): EzvizAdLoader? {
        if (SdkClientManager.isReady()) {
            // Any one of these conditions sends the request to RtbSplashStarsAdLoader: bidding,
            // RTB, no container, or adBiddingType 2. For example, with isRtb and isBidding both
            // false and a container present, adBiddingType 2 still takes this branch, so the
            // normal loader runs only with a container and no bidding condition.
            return if (isBidding || isRtb || viewGroup == null || advertisementInfo.adBiddingType == 2) {
                //竞价、RTB返回
                RtbSplashStarsAdLoader(
                    context,
                    advertisementInfo,
                    viewGroup,
                    param.splashAdConfig,
                    param.width,
                    param.height,
                    adListener,
                    adDetectorListener,
                    rtbListener
                )
            } else {
                //普通广告返回
                try {
                    // The shared flag is set to true only once an application object exists, and
                    // this method never resets it.
                    val app = EzvizAdDataInstance.getApplication()
                    if (app != null && !SdkFlags.initialized) {
                        SdkFlags.initialized = true
                    }

                    // The normal splash loader is looked up by name at runtime. If app is null the
                    // chain gives null without throwing. If the class cannot be found, loadClass
                    // throws and the catch returns null.
                    val cls = app?.classLoader
                        ?.loadClass("com.zj.ada.ys.biz.loader.sdk.splash.SplashStarsAdLoader")
                    // These types must match the target constructor exactly, including primitive
                    // int for width and height; a mismatch throws NoSuchMethodException, which the
                    // catch handles. This branch passes no RTB listener.
                    val ctor = cls?.getConstructor(
                        Context::class.java,
                        AdvertisementInfo::class.java,
                        ViewGroup::class.java,
                        SplashAdLoadConfig::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        AdLoaderListener::class.java,
                        AdDetectorListener::class.java
                    )
                    val instance = ctor?.newInstance(
                        context,
                        advertisementInfo,
                        viewGroup,
                        param.splashAdConfig,
                        param.width,
                        param.height,
                        adListener,
                        adDetectorListener
                    )
                    // The as? cast gives null instead of throwing when the object is not an
                    // EzvizAdLoader.
                    instance as? EzvizAdLoader
                } catch (t: Throwable) {
                    t.stackTraceToString()
                    // Catching Throwable also covers exceptions thrown inside the constructor,
                    // which reflection wraps. Every failure in this branch ends as a null loader,
                    // the same result as the not-ready case.
                    null
                }
            }
        } else {
            return null
        }
    }

    override fun getSdkBannerLoader(
        context: Context,
        advertisementInfo: AdvertisementInfo,
        viewGroup: ViewGroup?,
        param: EzvizAdParam,
        adListener: AdLoaderListener,
        rtbListener: RTBBiddingAdListener?,
        isRtb: Boolean,
        isBidding: Boolean
    ): EzvizAdLoader? {
        // Banner loaders need an Activity. The container's context is tried first, then the given
        // context. If neither is an Activity, the method returns null even when the client is
        // ready.
        val activity = when {
            viewGroup?.context is Activity -> viewGroup.context as Activity
            context is Activity        -> context
            else                       -> null
        }

        if (SdkClientManager.isReady() && activity != null) {
            // Uses the same selection rule as splash. The RTB banner loader gets the resolved
            // activity, param.bannerSize and param.adCount, and may receive a null container.
            return if (isBidding || isRtb || viewGroup == null || advertisementInfo.adBiddingType == 2) {
                RtbBannerStarsAdLoader(
                    activity,
                    advertisementInfo,
                    viewGroup,
                    param.bannerSize,
                    param.adCount,
                    adListener,
                    rtbListener
                )
            } else {
                try {
                    // Sets the same shared flag as the splash path, under the same condition.
                    val app = EzvizAdDataInstance.getApplication()
                    if (app != null && !SdkFlags.initialized) {
                        SdkFlags.initialized = true
                    }

                    // Looks up the normal banner loader by name. Its constructor takes six
                    // parameters, with adCount as primitive int and no RTB listener. A missing
                    // class or constructor throws into the catch below.
                    val cls = app?.classLoader
                        ?.loadClass("com.zj.ada.ys.biz.loader.sdk.banner.BannerStarsAdLoader")
                    val ctor = cls?.getConstructor(
                        Activity::class.java,
                        AdvertisementInfo::class.java,
                        ViewGroup::class.java,
                        BannerSize::class.java,
                        Int::class.javaPrimitiveType,
                        AdLoaderListener::class.java
                    )
                    val instance = ctor?.newInstance(
                        activity,
                        advertisementInfo,
                        viewGroup,
                        param.bannerSize,
                        param.adCount,
                        adListener
                    )
                    instance as? EzvizAdLoader
                } catch (t: Throwable) {
                    t.stackTraceToString()
                    // As with splash, any reflection or constructor failure gives a null banner
                    // loader.
                    null
                }
            }
        } else {
            return null
        }
    }

    /**
     * Builds a RewardStarsAdLoader from the context, the from label, the video and reward
     * listeners and the bidding flags; both listeners may be null.
     */
    override fun getSdkRewardLoader(
        context: Context,
        advertisementInfo: AdvertisementInfo,
        from: String,
        param: EzvizAdParam,
        videoListener: AdLoaderListener?,
        rewardListener: RewardAdListener?,
        rtbListener: RTBBiddingAdListener?,
        isRtb: Boolean,
        isBidding: Boolean
    ): EzvizAdLoader? {
        return if (SdkClientManager.isReady()) {
            return RewardStarsAdLoader(
                context,
                advertisementInfo,
                from,
                videoListener,
                rewardListener,
                rtbListener,
                isRtb,
                isBidding
            )
        } else {
            null
        }
    }

    /**
     * Builds a FullScreenVideoStarsAdLoader from the context, the optional listener and the
     * bidding flags; no sizing values from param are used.
     */
    override fun getSdkScreenLoader(
        context: Context,
        advertisementInfo: AdvertisementInfo,
        param: EzvizAdParam,
        adListener: AdLoaderListener?,
        rtbListener: RTBBiddingAdListener?,
        isRtb: Boolean,
        isBidding: Boolean
    ): EzvizAdLoader? {
        return if (SdkClientManager.isReady()) {
            return FullScreenVideoStarsAdLoader(
                context,
                advertisementInfo,
                adListener,
                rtbListener,
                isRtb, isBidding
            )
        } else {
            null
        }
    }

    /**
     * Unlike getSdkFeedLoader, this builds FeedNativeStarsAdLoader without the container. It
     * passes param.nativeAdLoadCallback and the from label, so the caller receives native ad data
     * through that callback.
     */
    override fun getSdkFeedNativeLoader(
        context: Context,
        advertisementInfo: AdvertisementInfo,
        type: NativeAdType,
        viewGroup: ViewGroup?,
        param: EzvizAdParam,
        from: String,
        adListener: AdLoaderListener,
        rtbListener: RTBBiddingAdListener?,
        isRtb: Boolean,
        isBidding: Boolean
    ): EzvizAdLoader? {

        return if (SdkClientManager.isReady()) {
            FeedNativeStarsAdLoader(
                context,
                advertisementInfo,
                adListener,
                param.nativeAdLoadCallback,
                from,
                param.width,
                param.height,
                param.adCount,
                rtbListener,
                isRtb,
                isBidding
            )
        } else {
            null
        }
    }

}
