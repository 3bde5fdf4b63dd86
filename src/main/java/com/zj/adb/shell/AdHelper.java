package com.zj.adb.shell;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.adb.ad.utils.ZJFLAdUtil;

/**
 * 广告行为辅助类
 *
 */
public final class AdHelper {

    private AdHelper() {
        // 空构造，辅助类无需构造对象
    }

    /**
     * 设置是否需要添加close底部view
     * @param enabled 是否启用bottomCloseView
     */
    public static void bindBottomCloseView(boolean enabled) {
        // These settings go to static ZJFLAdUtil setters with no ad argument, so they are not tied
        // to any one ad or activity.
        ZJFLAdUtil.setIsViewBottomCloseView(enabled);
    }

    /**
     * 设置close按钮相关的时长
     * @param closeTime 时长
     */
    public static void bindCloseTime(long closeTime) {
        ZJFLAdUtil.setCloseTime(closeTime);
    }

    /**
     * 关闭一次性插屏广告对象
     * @param info 一次性插屏广告对象
     */
    public static void closeNativeAd(NativeAdInfo info) {
        // A null info is passed down as null. Otherwise the unwrapped SDK object is passed, which
        // is the pattern every method here follows.
        ZJFLAdUtil.closeNativeAd(info == null ? null : info.original());
    }

    /**
     * 设置异步展示的一次性插屏广告并且监听回调
     * @param info 广告对象
     * @param receiver 一次性插屏广告回调
     */
    public static void setAsyncNativeInfo(NativeAdInfo info, NativeReceiver receiver) {
        // The receiver is passed as is. NativeReceiver extends ZJFLNativeAdListener, so the SDK
        // calls it directly and it converts each callback into shell types.
        ZJFLAdUtil.setAsyncNativeAdInfo(info == null ? null : info.original(), receiver);
    }

    /**
     * 设置一次性插屏广告是否设置dialog点击外边界可以取消
     * @param iCACT 是否可以取消
     */
    public static void setCanceledOnTouchOutside(boolean iCACT) {
        ZJFLAdUtil.setCanceledOnTouchOutside(iCACT);
    }

    /**
     * 设置一次性插屏dialog的背景透明度
     * @param dimAmount 背景透明度,透明度的值域[0,1]
     */
    public static void setDimAmount(float dimAmount) {
        // The value is passed on unchecked, so the [0,1] range must be kept by the caller.
        ZJFLAdUtil.setDimAmount(dimAmount);
    }

    /**
     * 设置一次性插屏广告在展示时候的高度位置
     * @param topY 距离顶部的高度
     */
    public static void setTopY(int topY) {
        ZJFLAdUtil.setTopY(topY);
    }

    /**
     * 展示异步加载的一次性插屏广告
     * @param activity 一次性插屏广告展示的activity
     */
    public static void showAsyncNative(Activity activity) {
        ZJFLAdUtil.showAsyncNativeAdConvenient(activity);
    }

    /**
     * 展示全屏插屏广告
     * @param activity 全屏插屏广告的activity
     * @param interInfo 全屏插屏广告对象
     */
    public static void showInterstitial(Activity activity, InterstitialAdInfo interInfo) {
        ZJFLAdUtil.showInterstitialAd(activity, interInfo == null ? null : interInfo.original());
    }

    /**
     * 展示banner位广告，包括信息流广告
     * @param container 广告展示的parentView
     * @param bannerInfo banner或者信息流广告对象
     */
    public static void showNative(ViewGroup container, NativeAdInfo bannerInfo) {
        ZJFLAdUtil.showZJFLNaiveAd(container, bannerInfo == null ? null : bannerInfo.original());
    }

    /**
     * 展示支持滑动关闭的信息流广告
     * @param container 展示parentView
     * @param direction 可滑动的方向
     * @param bannerInfo banner对象
     * @param receiver banner回调监听
     */
    public static void showNativeSlideClose(ViewGroup container, String direction, NativeAdInfo bannerInfo, final NativeReceiver receiver) {
        // direction is passed through as a raw string without checking.
        ZJFLAdUtil.showZJFLNaiveAdSlideClose(container, direction, bannerInfo == null ? null : bannerInfo.original(), receiver);
    }

    /**
     * 伪装成全屏一次性插屏广告展示
     * @param activity 展示一次性插屏的activity
     * @param info 信息流或者banner
     * @param cancelOnTouchOutside 是否可以通过点击外部来关闭插屏
     * @param receiver 一次性插屏监听
     */
    public static void showNativeAsInterstitial(Activity activity, NativeAdInfo info, boolean cancelOnTouchOutside, NativeReceiver receiver) {
        ZJFLAdUtil.showZJFLNativeAdConvenient(activity, info == null ? null : info.original(), cancelOnTouchOutside, receiver);
    }

    /**
     * 伪装成全屏一次性插屏广告展示
     * @param activity 展示一次性插屏的activity
     * @param info 信息流或者banner
     * @param receiver 一次性插屏监听 
     */
    public static void showNativeAsInterstitial(Activity activity, NativeAdInfo info, NativeReceiver receiver) {
        // This overload always passes false for cancelOnTouchOutside. Use the four-argument form
        // to choose otherwise.
        showNativeAsInterstitial(activity, info, false, receiver);
    }
}
