/*
 * Collects RiskControlManager's controlled flag into a fragment-bound collector.
 */
package com.box.app.ui.home.fragment

import com.box.app.manager.RiskControlManager

internal suspend fun HomeFragment.collectRiskControl() {
    RiskControlManager.controlledFlow.collect(RiskControlCollector(this))
}
