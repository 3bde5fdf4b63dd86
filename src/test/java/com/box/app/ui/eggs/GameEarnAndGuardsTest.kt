package com.box.app.ui.eggs

import android.view.View
import com.box.app.manager.RiskControlManager
import com.box.app.ui.common.dialog.DeviceExceptionDialog
import com.box.app.ui.common.dialog.RiskControlGuideHelper
import com.box.app.ui.eggs.AppOnServer.awaitUntil
import com.box.app.ui.game.GameEarnActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(ServerRunner::class)
class GameEarnAndGuardsTest {

    @Before
    fun setUp() {
        AppOnServer.login()
    }

    @After
    fun tearDown() {
        RiskControlManager.reset()
    }

    @Test
    fun gameEarnPageOpensWithItsTitleBarAndUserCard() {
        val activity = Robolectric.buildActivity(GameEarnActivity::class.java).setup().get()
        awaitUntil { activity.binding.root.isAttachedToWindow }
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
