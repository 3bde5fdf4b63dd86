/*
 * Holds a process-wide risk-control flag as a StateFlow that starts false. updateRiskState changes
 * it only for a non-null value that differs from the current one, and logs each change. reset
 * clears the flag.
 */
package com.box.app.manager

import com.box.app.utils.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 全局风控状态管理
 *
 * 管理账号风控状态（isRiskControlled）及内部 StateFlow。
 */
object RiskControlManager {

    private val riskControlled = MutableStateFlow(false)
    val controlledFlow: StateFlow<Boolean> = riskControlled.asStateFlow()

    const val TAG = "RiskControlManager"

    fun isAllowed(): Boolean = !riskControlled.value
    /**
     * Ads also need the daily ad limit to be unreached, so either condition blocks them.
     */
    fun isAdAllowed(): Boolean = !riskControlled.value && !DailyAdLimitManager.isReached()
    fun isRiskControlled(): Boolean = riskControlled.value

    fun reset() {
        riskControlled.value = false
    }

    /**
     * 更新风控状态。
     */
    fun updateRiskState(riskControlledValue: Boolean?, responseCode: Int = 0) {
        if (riskControlledValue != null && riskControlled.value != riskControlledValue) {
            riskControlled.value = riskControlledValue
            Logger.log(TAG, "封控状态变更 -> isRiskControlled=$riskControlledValue responseCode=$responseCode")
        }
    }
}
