/*
 * Boots GameEarnActivity under Robolectric for a freshly logged-in user. Once its root view is
 * attached to a window, it checks that the title bar and user card are visible and that the title
 * bar's top margin equals 24dp in pixels.
 */
package com.box.app.ui.eggs

import android.view.View
import android.view.ViewGroup
import com.box.app.AppRun
import com.box.app.ui.game.GameEarnActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameEarnPageTest {

    companion object {
        /**
         * Only reads AppRun.server, so any work done on first access happens once, before this
         * class's tests run.
         */
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    @Before
    fun setUp() {
        // The nanoTime suffix gives every test its own user name, so no test starts from another
        // test's user state.
        AppRun.logIn("eggs-${System.nanoTime()}")
    }

    @Test
    fun gameEarnPageOpensWithItsTitleBarAndUserCard() {
        val activity = Robolectric.buildActivity(GameEarnActivity::class.java).setup().get()
        // The margin is read only after attachment, because the layout params checked below are
        // the ones the view holds once in the window.
        AppRun.waitFor("the window") { activity.binding.root.isAttachedToWindow }
        assertEquals(View.VISIBLE, activity.binding.titleBar.visibility)
        assertEquals(View.VISIBLE, activity.binding.userCard.visibility)
        // the layout's tb_topInset of 24dp outlives the inflater's params
        val inset = Math.round(24 * activity.resources.displayMetrics.density)
        // At density 2.0, for example, 24dp rounds to 48 px, which is the value the title bar's
        // MarginLayoutParams must carry.
        assertEquals(inset, (activity.binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}
