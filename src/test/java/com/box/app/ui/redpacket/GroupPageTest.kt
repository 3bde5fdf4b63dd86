/*
 * Opens RedPacketGroupDetailActivity for group G1001 as a logged-in user. The tests check its
 * message list, a sent text, the red-packet tap that ends in ContinueDialog, and the reward
 * timer's offer dialog. pageRun logs in, stores the server's groups, captures the intent that
 * RedPacketGroupDetailActivity.start builds, and sets up the activity from that intent. Each test
 * therefore gets its own page, and waits and simulated time go through AppRun.
 */
package com.box.app.ui.redpacket

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.box.app.App
import com.box.app.AppRun
import com.box.app.R
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity
import com.box.app.ui.redpacket.vm.ChatMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupPageTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    private val pageRun = run {
        AppRun.logIn("wx-redpacket")
        // the list page stores the server's groups first
        runBlocking { App.instance.redPacketRepository.fetchRedPacketGroups().getOrThrow() }
        var opened: Intent? = null
        // This context's startActivity only records the intent, so Robolectric can build the
        // activity from it.
        val launcher = object : ContextWrapper(ApplicationProvider.getApplicationContext()) {
            override fun startActivity(intent: Intent) { opened = intent }
        }
        RedPacketGroupDetailActivity.start(launcher, "G1001", "新人福利红包群")
        Robolectric.buildActivity(RedPacketGroupDetailActivity::class.java, opened).setup()
    }
    private val page get() = pageRun.get()

    private fun rows(): List<View> {
        val list: RecyclerView = page.binding.rvMessageList
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its row views so
        // they can be searched.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun awaitContinueDialog(): ContinueDialog {
        AppRun.waitFor("the continue dialog") { ShadowDialog.getLatestDialog() is ContinueDialog }
        return ShadowDialog.getLatestDialog() as ContinueDialog
    }

    @Test
    fun openingAGroupShowsItsMessagesAndASentTextGoesOnTheRight() {
        // The page must show G1001's two messages before typing, and the sent text must bring the
        // list to three.
        AppRun.waitFor("the messages") { page.binding.rvMessageList.adapter?.itemCount == 2 }
        assertEquals("新人福利红包群", page.binding.tvGroupTitle.text.toString())
        assertTrue(page.binding.tvOnlineCount.text.endsWith("人在线蹲红包"))

        page.binding.etInput.setText("大家好")
        page.binding.btnSend.performClick()
        AppRun.waitFor("the messages") { page.binding.rvMessageList.adapter?.itemCount == 3 }
        // The last message in the view model's state must be a right-side text holding what was
        // typed, and the input field is emptied afterward.
        val sent = page.viewModel.detailState.value.messages.last() as ChatMessage.RightTextMessage
        assertEquals("大家好", sent.contentValue)
        assertEquals("", page.binding.etInput.text.toString())
    }

    @Test
    fun tappingARedPacketPlaysTheRewardedAdAndTheValidatedRewardOpensTheContinueDialog() {
        AppRun.waitFor("the messages") { page.binding.rvMessageList.adapter?.itemCount == 2 }
        // Exactly one row contains a packet view. Clicking it must end, after the rewarded ad, in
        // a ContinueDialog with a positive amount.
        rows().mapNotNull { it.findViewById<View>(R.id.llPacketContent) }.single().performClick()

        assertTrue(awaitContinueDialog().amount.toInt() > 0)
    }

    @Test
    fun afterTwentySecondsTheRewardTimerOffersARedPacketThatPaysOut() {
        // No dialog is showing at 19 seconds; two more seconds pass the 20-second mark, and the
        // offer must be up.
        AppRun.runFor(19)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        AppRun.runFor(2)
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        // Clicks the first child inside the AlertDialog's custom view container.
        offer.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0).performClick()

        assertTrue(awaitContinueDialog().amount.toInt() > 0)
    }

    @Test
    fun theRewardTimerStartsAgainWhenThePageComesBack() {
        AppRun.runFor(5)
        // The page is paused and resumed at 5 seconds, and the offer must still be showing 21
        // seconds after the resume.
        pageRun.pause().resume()
        AppRun.runFor(21)
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
