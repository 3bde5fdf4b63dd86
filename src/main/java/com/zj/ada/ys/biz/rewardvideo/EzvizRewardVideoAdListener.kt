/*
 * Listener for reward-video ads that joins the general ad and media callbacks and adds onReward,
 * which does nothing by default.
 */
package com.zj.ada.ys.biz.rewardvideo

import androidx.annotation.Keep

import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdListener
import com.zj.ada.ys.biz.EzvizAdMediaListener

@Keep
interface EzvizRewardVideoAdListener : EzvizAdListener,EzvizAdMediaListener {
    fun onReward(info: EzvizAdInfo?) {}
}
