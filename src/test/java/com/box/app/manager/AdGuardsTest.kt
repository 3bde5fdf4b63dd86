/*
 * Checks RiskControlManager and DailyAdLimitManager, whose state together decides whether an ad
 * may be requested. Both keep state between tests in the same process, so both are reset after
 * each test. A null value from the server keeps the last state. A reached daily limit blocks
 * isAdAllowed, while isAllowed still passes.
 */
package com.box.app.manager

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The daily ad limit and risk control, which together decide whether an ad may be requested. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdGuardsTest {

    @After
    fun tearDown() {
        DailyAdLimitManager.reset()
        RiskControlManager.reset()
    }

    @Test
    fun riskControlOrDailyLimitBlocksAds() {
        assertTrue(RiskControlManager.isAdAllowed())

        RiskControlManager.updateRiskState(true)
        assertFalse(RiskControlManager.isAdAllowed())
        // a response without the field keeps the state
        RiskControlManager.updateRiskState(null)
        assertFalse(RiskControlManager.isAdAllowed())
        RiskControlManager.updateRiskState(false)
        assertTrue(RiskControlManager.isAdAllowed())

        // Risk control is off here, yet once the daily limit is reported reached, isAdAllowed
        // turns false while isAllowed stays true.
        DailyAdLimitManager.onServerResponse(true, "https://example.invalid/product")
        assertFalse(RiskControlManager.isAdAllowed())
        assertTrue(RiskControlManager.isAllowed())
    }

    @Test
    fun serverFlagWinsOverCountedLimit() {
        // After this configuration the limit is not reached until the server flag says so.
        DailyAdLimitManager.applyConfiguration(10, 12, false, "")
        assertFalse(DailyAdLimitManager.isReached())

        DailyAdLimitManager.onServerResponse(true)
        assertTrue(DailyAdLimitManager.isReached())
        // no flag in the response keeps the last one
        DailyAdLimitManager.onServerResponse(null)
        assertTrue(DailyAdLimitManager.isReached())
    }

}
