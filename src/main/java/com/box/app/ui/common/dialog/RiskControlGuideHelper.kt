/*
 * Decides whether ad entry points are blocked and shows the matching guide: a device-exception
 * dialog for risk-controlled users, or an ad-limit dialog once the daily ad cap is reached. Both
 * dialogs share openEarnTab as one action. Every entry point accepts any Context or null, resolves
 * it to an Activity (falling back to the current one), and gives up quietly when there is none.
 */
package com.box.app.ui.common.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.box.app.App
import com.box.app.manager.DailyAdLimitManager
import com.box.app.manager.RiskControlManager
import com.box.app.ui.main.MainActivity
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import share.ShareUtil

object RiskControlGuideHelper {

    private const val LOG_TAG = "RiskControlGuide"

    /**
     * Keeps at most one refresh coroutine in flight. It is volatile so that the reset made on a
     * Default dispatcher thread is seen by callers on other threads.
     */
    @Volatile
    private var refreshingProductUrl = false

    /** 标记是否已经显示过引导弹窗，防止重复弹窗 */
    private var guideShown = false

    /**
     * guideShown is set only when a dialog actually appeared. A call that finds no risk control or
     * no Activity therefore leaves later calls free to try again.
     */
    fun showGuideOnce(context: Context?, riskControlStatus: Boolean = false): Boolean {
        if (guideShown) return false
        val shown = showDeviceExceptionGuide(context, riskControlStatus)
        if (shown) guideShown = true
        return shown
    }

    fun showDeviceExceptionGuide(context: Context?, riskControlStatus: Boolean = false): Boolean {
        // Passing riskControlStatus = true forces the dialog even when RiskControlManager reports
        // no risk control.
        if (!riskControlStatus && !RiskControlManager.isRiskControlled()) return false
        val target = context.toActivity() ?: return false
        DeviceExceptionDialog(target, { openEarnTab(target) }, { handleDeviceException(target) }).show()
        return true
    }

    fun shouldBlockAdEntry(activity: Activity?): Boolean {
        val target = activity ?: App.getCurrentActivity()
        // Returns true whenever the user is risk-controlled, even if no Activity is available to
        // show the guide.
        if (RiskControlManager.isRiskControlled()) {
            Logger.info(LOG_TAG, "封控用户，拦截广告入口 activity=${target?.javaClass?.simpleName}")
            showDeviceExceptionGuide(target)
            return true
        }
        return false
    }

    /** 检查激励广告入口（含封控拦截 + 每日广告上限拦截） */
    fun shouldBlockRewardedAd(activity: Activity?): Boolean {
        // Risk control is checked first, so a risk-controlled user who has also hit the ad cap
        // sees only the device-exception guide.
        if (shouldBlockAdEntry(activity)) return true
        if (DailyAdLimitManager.isReached()) {
            Logger.info(LOG_TAG, "已达每日广告上限，拦截激励广告入口 count=${DailyAdLimitManager.count}")
            showAdLimitGuide(activity)
            return true
        }
        return false
    }

    fun showAdLimitGuide(context: Context?): Boolean {
        val target = context.toActivity() ?: return false
        // The refresh runs in the background while the dialog shows. openProductPage reads
        // productUrl at tap time, so it picks up the new address if the fetch finished first.
        refreshProductUrl()
        AdLimitGuideDialog(target, { openEarnTab(target) }, { openProductPage(target) }).show()
        return true
    }

    fun handleDeviceException(context: Context?) {
        ShareUtil.showShareDialog(context.toActivity())
    }

    private fun openProductPage(activity: Activity) {
        val url = DailyAdLimitManager.productUrl
        if (url.isBlank()) {
            Logger.info(LOG_TAG, "产品地址未配置，无法跳转")
            ToastUtil.showShort("下载地址暂未配置")
            return
        }
        AppLauncher.openBrowser(activity, url)
    }

    fun openEarnTab(activity: Context?) {
        val act = activity.toActivity() ?: return
        // Inside MainActivity the tab switches in place. Elsewhere, CLEAR_TOP with SINGLE_TOP
        // reuses an existing MainActivity, removes the activities above it, and delivers the tab
        // extra as a new intent.
        if (act is MainActivity) {
            act.switchTab("earn")
        } else {
            val intent = Intent(act, MainActivity::class.java).apply {
                putExtra("tab", "earn")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            act.startActivity(intent)
        }
    }

    private fun refreshProductUrl() {
        if (refreshingProductUrl) return
        refreshingProductUrl = true
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val result = App.instance.homeRepository.fetchAllConfig()
                result.onSuccess { vo ->
                    Logger.info(LOG_TAG, "实时刷新产品地址 -> ${vo.productUrl}")
                    DailyAdLimitManager.onServerResponse(null, productUrlResponse = vo.productUrl)
                }.onFailure { e ->
                    Logger.error(LOG_TAG, "实时刷新产品地址失败: ${e.message}")
                }
            } finally {
                // Cleared in finally so that a failed result or a thrown exception still allows
                // the next refresh.
                refreshingProductUrl = false
            }
        }
    }

    /** 非 Activity 的 Context 时退回到当前 Activity */
    private fun Context?.toActivity(): Activity? = this as? Activity ?: App.getCurrentActivity()
}
