/*
 * Stores each risk control flag on the fragment and reapplies home section visibility, so every
 * change takes effect at once.
 */
package com.box.app.ui.home.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * 风控状态 FlowCollector
 */
class RiskControlCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onRiskControlChanged(value)
    }

    private fun onRiskControlChanged(controlled: Boolean) {
        fragment.riskControlled = controlled
        fragment.applyHomeSectionVisibility()
    }
}
