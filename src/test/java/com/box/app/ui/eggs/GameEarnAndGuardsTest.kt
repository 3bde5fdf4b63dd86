package com.box.app.ui.eggs

import android.view.View
import com.box.app.AppRun
import com.box.app.manager.RiskControlManager
import com.box.app.ui.common.dialog.DeviceExceptionDialog
import com.box.app.ui.common.dialog.RiskControlGuideHelper
import com.box.app.ui.game.GameEarnActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GameEarnAndGuardsTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    @Before
    fun setUp() {
        AppRun.logIn("eggs-${System.nanoTime()}")
    }

    @After
    fun tearDown() {
        RiskControlManager.reset()
    }

    @Test
    fun gameEarnPageOpensWithItsTitleBarAndUserCard() {
        val activity = Robolectric.buildActivity(GameEarnActivity::class.java).setup().get()
        AppRun.waitFor("the window") { activity.binding.root.isAttachedToWindow }
        assertEquals(View.VISIBLE, activity.binding.titleBar.visibility)
        assertEquals(View.VISIBLE, activity.binding.userCard.visibility)
    }

    @Test
    fun riskControlledUserIsStoppedByTheDeviceExceptionGuide() {
        val activity = Robolectric.buildActivity(GameEarnActivity::class.java).setup().get()
        assertFalse(RiskControlGuideHelper.shouldBlockRewardedAd(activity))

        RiskControlManager.updateRiskState(true)
        assertTrue(RiskControlGuideHelper.shouldBlockRewardedAd(activity))
        assertTrue(RiskControlGuideHelper.shouldBlockAdEntry(activity))
        assertTrue(ShadowDialog.getLatestDialog() is DeviceExceptionDialog)
    }
}
