/*
 * Decides which dialogs get ads by class name and builds the views that carry them. A dialog's
 * class name is checked against App.canShowAds() and fixed name sets; createAdHost wraps the
 * dialog's content and a fresh ad container in one vertical layout, and showNativeAd then fills
 * that container. showIntersAd serves the interstitial shown when a dialog is dismissed, and
 * shouldShowIntersOnDismiss gates it. Both show methods read the current activity from App and
 * pass the work to AdShowManager.
 */
package ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ad.delegate.IntersAdStateDelegate
import app.ad.delegate.NativeAdStateDelegate
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.ad.IntersAdType
import com.box.app.utils.Logger

/**
 * 弹窗广告工具类：为现有弹窗接入广告
 * 
 * 广告类型：
 * 1. 全屏插屏广告：弹窗关闭后展示
 * 2. 信息流广告：弹窗主要内容上下展示
 * 
 * 触发位置：DIALOG_INTERS 和 DIALOG_NATIVE
 */
object DialogAdHelper {
    private const val logTag = "DialogAdHelper"

    /** 不接入广告的弹窗名单（弹窗类名） */
    private val excludedDialogs = setOf(
        "AgreementDialog",              // 用户协议弹窗
        "DeviceExceptionDialog",        // 设备异常弹窗
        "AppUpdateDialog",              // 新版本更新弹窗
        "FirstGuideDialog",             // 首次引导弹窗
        "DownloadGuideFullScreenDialog" // 下载引导全屏弹窗
    )

    /**
     * 仅关闭插屏、不插信息流的弹窗（存钱罐相关）
     */
    private val piggyBankDialogs = setOf(
        "PiggyBankDialog",
        "PiggyDetailDialog"
    )

    /**
     * 需要将广告容器放在内容上方的弹窗（默认都在下方）
     */
    private val aboveContentDialogs = emptySet<String>()

    /**
     * Pairs the view the dialog should use as its content (root) with the slot that showNativeAd
     * fills (adContainer).
     */
    class DialogAdHost(
        val root: View,
        val adContainer: ViewGroup
    )

    /**
     * 为弹窗创建信息流容器，并返回根布局（包含广告容器）
     * 
     * @param context 上下文
     * @param className 弹窗类名（用于判断是否接入及定位）
     * @param content 弹窗原始内容视图
     * @return 如果满足接入条件，返回相应容器；否则返回 null
     */
    fun createAdHost(
        context: Context,
        className: String,
        content: View
    ): DialogAdHost? {
        // 检查是否应该接入广告
        if (!isDialogAdEnabled(className)) return null

        // 创建广告容器
        val adContainer = FrameLayout(context).apply {
            // The width fills the root, and the height grows to fit whatever ad is loaded, so the
            // container takes no space while it is empty.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Vertical, so the content and the ad stack with the ad either above or below.
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        // The content gets full width with its own height, which keeps the dialog's own sizing in
        // the vertical direction.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // With aboveContentDialogs empty, this is false for every name, so each host puts the ad
        // below the content.
        val placeAbove = aboveContentDialogs.contains(className)
        // The order of the two addView calls decides the position; for example, a name in the set
        // gives the order adContainer, then content.
        if (placeAbove) {
            root.addView(adContainer)
            root.addView(content, params)
        } else {
            root.addView(content, params)
            root.addView(adContainer)
        }

        Logger.log(logTag, "createAdHostIfEnabled -> 已接入信息流容器：$className（${if (placeAbove) "内容上方" else "内容下方"}）")

        // Callers must show root instead of content, since content now has root as its parent.
        return DialogAdHost(root, adContainer)
    }

    /**
     * 检查弹窗是否应该接入广告
     * 
     * @param className 弹窗类名
     * @return true 表示应该接入广告
     */
    fun isDialogAdEnabled(className: String): Boolean {
        // 0. 封控用户不接入
        if (!App.canShowAds()) {
            Logger.log(logTag, "isDialogAdEnabled -> 封控用户，弹窗广告不接入：$className")
            return false
        }
        // 1. 检查是否在排除名单中
        if (excludedDialogs.contains(className)) {
            // Excluded dialogs get neither ad type; shouldShowIntersOnDismiss checks the same set.
            Logger.log(logTag, "isDialogAdEnabled -> 命中排除名单，不接入：$className")
            return false
        }

        // 2. 存钱罐相关弹窗：只接关闭插屏，不插入信息流
        if (piggyBankDialogs.contains(className)) {
            // Piggy bank dialogs fail only this check; shouldShowIntersOnDismiss has no such
            // check, so they still get the dismiss interstitial.
            Logger.log(logTag, "isDialogAdEnabled -> 只接关闭插屏，不插入信息流：$className")
            return false
        }

        // 3. 其他弹窗默认接入
        return true
    }

    /**
     * 判断弹窗关闭时是否需要展示插屏广告
     */
    fun shouldShowIntersOnDismiss(className: String): Boolean {
        // 封控用户不接入
        if (!App.canShowAds()) {
            Logger.log(logTag, "shouldShowIntersOnDismiss -> 封控用户，弹窗插屏不接入：$className")
            return false
        }

        // excludedDialogs 中的弹窗不显示
        if (excludedDialogs.contains(className)) {
            Logger.log(logTag, "shouldShowIntersOnDismiss -> 命中排除名单，不接入：$className")
            return false
        }

        // A dialog in piggyBankDialogs returns true here but false from isDialogAdEnabled.
        return true
    }

    /**
     * 创建并展示弹窗插屏广告
     */
    fun showIntersAd() {
        // 封控用户不接入
        if (!App.canShowAds()) {
            Logger.log(logTag, "showIntersAd -> 封控用户，已拦截")
            return
        }
        // The activity is looked up at show time, so it is whatever screen is in front after the
        // dialog closes.
        val activity = App.getCurrentActivity()
        
        // A finishing activity cannot host the ad, so the call is skipped rather than queued.
        if (activity == null || activity.isFinishing) {
            Logger.log(logTag, "showIntersAd -> activity 不可用，跳过")
            return
        }

        // 创建 DialogIntersAd 实例并使用 AdShowManager
        val dialogIntersAd = DialogIntersAd(
            App.getAdsViewModel2(),
            AdTrigger.DIALOG_INTERS.value,
            IntersAdType.DIALOG
        )
        // A new DialogIntersAd is made for each call, tagged with the DIALOG_INTERS trigger and
        // the DIALOG type, and App.isTestMode() is passed through to AdShowManager.
        AdShowManager.showInterstitialAd(activity, dialogIntersAd, App.isTestMode())
    }

    /**
     * 创建弹窗原生广告实例并加载到指定容器
     * 
     * @param adContainer 广告容器
     */
    fun showNativeAd(adContainer: ViewGroup) {
        // 封控用户不接入
        if (!App.canShowAds()) {
            Logger.log(logTag, "showNativeAd -> 封控用户，已拦截")
            return
        }
        val activity = App.getCurrentActivity()
        
        // This uses the same activity check as showIntersAd; the container passed in is used only
        // when the check passes.
        if (activity == null || activity.isFinishing) {
            Logger.log(logTag, "showNativeAd -> activity 不可用，跳过")
            return
        }
        
        // 创建 DialogNativeAd 实例并使用 AdShowManager
        val dialogNativeAd = DialogNativeAd(
            App.getAdsViewModel2(),
            AdTrigger.DIALOG_NATIVE.value
        )
        // The ad is loaded into the container from createAdHost, tagged with the DIALOG_NATIVE
        // trigger.
        AdShowManager.showGlobalNativeAd(activity, adContainer, dialogNativeAd, App.isTestMode())
    }
    
    /**
     * 弹窗插屏广告实现类
     */
    private class DialogIntersAd(
        adsViewModel2: com.box.app.ad.vm.AdsViewModel,
        adPosId: String,
        type: IntersAdType
    ) : IntersAdStateDelegate(
        viewModel = adsViewModel2,
        triggerPoint = adPosId,
        adType = type
    )
    
    /**
     * 弹窗原生广告实现类
     */
    private class DialogNativeAd(
        adsViewModel2: com.box.app.ad.vm.AdsViewModel,
        adPosId: String
    ) : NativeAdStateDelegate(
        viewModel = adsViewModel2,
        triggerPoint = adPosId
    )
}
