/*
 * Checks the timed red packet. When a send time in RedPacketMessageTimer's schedule comes due, the
 * main activity shows one SuperRedPacketDialog, and its button opens the default group G1001. The
 * test waits for the tab's two groups and the schedule copy before replacing the schedule with its
 * own times.
 */
package com.box.app.ui.redpacket

import android.view.View
import com.box.app.App
import com.box.app.AppRun
import com.box.app.common.RedPacketMessageTimer
import com.box.app.R
import com.box.app.ui.common.dialog.SuperRedPacketDialog
import com.box.app.ui.main.MainActivity
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity
import com.box.app.ui.redpacket.fragment.RedPacketFragment
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TimedRedPacketTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    @Test
    fun atItsSendTimeTheBigRedPacketDialogOpensTheDefaultGroup() {
        // The timer is a process-wide object; an earlier test's countdown died with its looper.
        RedPacketMessageTimer.reset()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchTab("redpacket")
        val tab = main.supportFragmentManager.findFragmentByTag("redpacket") as RedPacketFragment
        // The home page has stored the server's send times once it shows the schedule copy.
        AppRun.waitFor("the groups and the schedule") { tab.binding.redPacketList.adapter?.itemCount == 2 && !App.instance.scheduleCopy.isNullOrEmpty() }

        val now = System.currentTimeMillis()
        // The schedule gets one time a minute in the past and one 1.5 seconds ahead, both in
        // ISO-8601 text. The past time must not open the dialog.
        RedPacketMessageTimer.setScheduleTimes(listOf(Instant.ofEpochMilli(now - 60_000).toString(), Instant.ofEpochMilli(now + 1_500).toString()))
        AppRun.runFor(1)
        assertFalse(ShadowDialog.getLatestDialog() is SuperRedPacketDialog)

        // The send times were taken from System.currentTimeMillis, so real time must pass.
        // Sleeping 1.6 seconds clears the 1.5-second lead before the next simulated second runs.
        Thread.sleep(1_600)
        AppRun.runFor(1)
        val dialog = ShadowDialog.getLatestDialog() as SuperRedPacketDialog
        dialog.findViewById<View>(R.id.btn)!!.performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RedPacketGroupDetailActivity::class.java.name, opened.component?.className)
        assertEquals("G1001", opened.getStringExtra("extra_group_id"))
        // Exactly one SuperRedPacketDialog was ever shown, so the past send time added none.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is SuperRedPacketDialog })
    }
}
