/*
 * Asks the server, before a rewarded ad opens, whether the ad may play. checkAndShowIncentiveAd
 * sends a record request through the shared AdsViewModel, and handleAdRecord gets the response in
 * its callback. handleAdRecord first passes the limit fields to DailyAdLimitManager. It then runs
 * onAllowed, shows a guide dialog, or does nothing.
 */
package ad

import android.app.Activity
import com.box.app.App
import com.box.app.ad.vm.AdsViewModel
import com.box.app.data.remote.model.IncentiveAdRecordV2VO
import com.box.app.manager.DailyAdLimitManager
import com.box.app.ui.common.dialog.RiskControlGuideHelper
import com.box.app.utils.Logger

/**
 * 激励广告预请求管理器
 * 在拉起激励广告前请求服务端接口，判断是否需要风控引导
 */
object IncentiveAdPreCheck {
    
    private const val logTag = "IncentiveAdPreCheck"
    
    /**
     * 处理广告记录响应，判断是否需要拉起广告或引导
     * @param source 激励广告来源
     * @param onAdRequested 需要拉起广告时的回调
     * @param activity Activity上下文
     * @param vo 预请求响应对象
     */
    private fun handleAdRecord(
        source: String,
        onAdRequested: () -> Unit,
        activity: Activity?,
        vo: IncentiveAdRecordV2VO?
    ) {
        // This runs before the null check, so a failed request still reaches DailyAdLimitManager,
        // with both arguments null.
        DailyAdLimitManager.onServerResponse(vo?.adLimitReached, vo?.productUrl)
        // A null response counts as a pass, so a failed request still lets the ad play.
        if (vo == null) {
            Logger.log(logTag, "预记录接口失败，按放行处理 source=$source")
            onAdRequested()
            return
        }
        when {
            // The checks run in order, so a response that is both risk-controlled and over the
            // limit shows only the risk-control guide, and in neither case is onAdRequested
            // called.
            vo.isRiskControlled == true -> {
                Logger.log(logTag, "服务端判定封控，弹引导窗且不请求广告 SDK source=$source")
                RiskControlGuideHelper.shouldBlockAdEntry(activity)
            }
            vo.adLimitReached == true -> {
                Logger.log(logTag, "服务端判定已达广告上限，弹引导窗且不请求广告 SDK source=$source")
                RiskControlGuideHelper.showAdLimitGuide(activity)
            }
            // Only an explicit false blocks here, and no guide is shown. For example,
            // isRiskControlled=null, adLimitReached=false and adAllowed=null all fall through to
            // else, and the ad is requested.
            vo.adAllowed == false -> {
                Logger.log(logTag, "服务端不允许播放激励广告 source=$source")
            }
            else -> onAdRequested()
        }
    }
    
    /**
     * 在拉起激励广告前预请求接口，判断是否拉起广告
     * @param activity Activity上下文
     * @param source 激励广告来源
     * @param taskId 任务ID
     * @param groupId 分组ID
     * @param onAllowed 需要拉起广告时的回调
     */
    fun checkAndShowIncentiveAd(
        activity: Activity?,
        source: String,
        taskId: String,
        groupId: String,
        onAllowed: () -> Unit
    ) {
        // The result comes back later through onResult; the activity and source are kept in the
        // lambda and passed on to handleAdRecord.
        App.getAdsViewModel2().handleIntent(
            AdsViewModel.AdsIntent.CreateIncentiveAdRecordV2Intent(
                appType = "box",
                groupId = groupId,
                taskId = taskId,
                welfareSource = source,
                onResult = { vo ->
                    handleAdRecord(
                        source = source,
                        onAdRequested = onAllowed,
                        activity = activity,
                        vo = vo
                    )
                }
            )
        )
    }
}
