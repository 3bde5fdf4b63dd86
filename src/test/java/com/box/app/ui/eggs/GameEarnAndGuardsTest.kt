package com.box.app.ui.eggs

import android.view.View
import com.box.app.ui.eggs.AppOnServer.awaitUntil
import com.box.app.ui.game.GameEarnActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(ServerRunner::class)
class GameEarnAndGuardsTest {

    @Before
    fun setUp() {
        AppOnServer.login()
    }

    @Test
    fun gameEarnPageOpensWithItsTitleBarAndUserCard() {
        val activity = Robolectric.buildActivity(GameEarnActivity::class.java).setup().get()
        awaitUntil { activity.binding.root.isAttachedToWindow }
        assertEquals(View.VISIBLE, activity.binding.titleBar.visibility)
        assertEquals(View.VISIBLE, activity.binding.userCard.visibility)
    }
}
